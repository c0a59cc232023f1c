package app.tiktok.query;

import databinding.DisplayInfoBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valderio.base.ui.view.CollapsibleTextView;

import app.util.AppContext;

import remote.RemoteConfig;

import databinding.ActivityDisplayBinding;
import databinding.ActivityHelpBinding;
import databinding.ActivityModeSettingsBinding;
import databinding.ActivitySplashBinding;
import databinding.ActivityWebBinding;
import databinding.DialogConfirmBinding;

import events.DialogActionListener;

import preference.PreferenceDelegate;

import databinding.DialogRemoveAdsBinding;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help.HelpActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.settingsmode.ModeSettingsActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.web.WebActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for several screens; type selects what is built and what owner must be. A wrong
 * owner type throws ClassCastException.
 */
public final class ViewBindingFactory extends Lambda implements Function0 {

    public final int type;
    public final Object owner;

    public ViewBindingFactory(Object owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    // Builds the binding or dialog selected by type.
    @Override
    public final Object invoke() {
        String resourceName;
        int type = this.type;
        Object owner = this.owner;
        // Each layout case looks up every required child view. The first one that is missing
        // throws a NullPointerException that names its resource ID.
        switch (type) {
            case 0:
                Dialog confirmDialog = (Dialog) owner; // a ConfirmDialog
                LayoutInflater confirmInflater = confirmDialog.getLayoutInflater();
                View confirmRoot = confirmInflater.inflate(2131558470, null, false);
                // The ID being checked is recorded before each lookup, so the error reports the
                // view that was missing.
                int confirmId = 2131362469;
                // Only some of the views are kept in the binding; the rest are checked for
                // existence only.
                TextView cancelButton = (TextView) ViewBindings.findChildViewById(confirmRoot, 2131362469);
                if (cancelButton != null) {
                    confirmId = 2131362475;
                    if (((TextView) ViewBindings.findChildViewById(confirmRoot, 2131362475)) != null) {
                        confirmId = 2131362504;
                        TextView confirmButton = (TextView) ViewBindings.findChildViewById(confirmRoot, 2131362504);
                        if (confirmButton != null) {
                            confirmId = 2131362507;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(confirmRoot, 2131362507)) != null) {
                                return new DialogConfirmBinding((ConstraintLayout) confirmRoot, cancelButton, confirmButton);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null.
                resourceName = confirmRoot.getResources().getResourceName(confirmId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Type 1 is not a view binding: it returns the owner's named private
            // SharedPreferences.
            case 1:
                return AppContext.get().getSharedPreferences(((PreferenceDelegate) owner).name, 0);
            case 2:
                Activity displayActivity = (Activity) owner; // a DisplayActivity
                LayoutInflater displayInflater = displayActivity.getLayoutInflater();
                View displayRoot = displayInflater.inflate(2131558429, null, false);
                int displayId = 2131362139;
                // The nested info view is checked first, then its own children, then the remaining
                // top-level views.
                View infoView = ViewBindings.findChildViewById(displayRoot, 2131362139);
                if (infoView != null) {
                    int infoId = 2131362167;
                    ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(infoView, 2131362167);
                    if (avatarView != null) {
                        infoId = 2131362470;
                        CollapsibleTextView titleView = (CollapsibleTextView) ViewBindings.findChildViewById(infoView, 2131362470);
                        if (titleView != null) {
                            infoId = 2131362507;
                            AppCompatTextView nicknameView = (AppCompatTextView) ViewBindings.findChildViewById(infoView, 2131362507);
                            if (nicknameView != null) {
                                DisplayInfoBinding infoBinding = new DisplayInfoBinding((ConstraintLayout) infoView, avatarView, titleView, nicknameView);
                                // From here on, missing views are looked up in the outer layout,
                                // not in the info view.
                                displayId = 2131362161;
                                AppCompatImageView detailView = (AppCompatImageView) ViewBindings.findChildViewById(displayRoot, 2131362161);
                                if (detailView != null) {
                                    displayId = 2131362520;
                                    StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(displayRoot, 2131362520);
                                    if (playerView != null) {
                                        return new ActivityDisplayBinding((ConstraintLayout) displayRoot, infoBinding, detailView, playerView);
                                    }
                                }
                                resourceName = displayRoot.getResources().getResourceName(displayId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                    // This error names the missing child of the info view.
                    resourceName = infoView.getResources().getResourceName(infoId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached when the info view itself is missing.
                resourceName = displayRoot.getResources().getResourceName(displayId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                Dialog removeAdsDialog = (Dialog) owner; // a RemoveAdsDialog
                LayoutInflater removeAdsInflater = removeAdsDialog.getLayoutInflater();
                View removeAdsRoot = removeAdsInflater.inflate(2131558469, null, false);
                int removeAdsId = 2131362163;
                ShapeableImageView closeButton = (ShapeableImageView) ViewBindings.findChildViewById(removeAdsRoot, 2131362163);
                if (closeButton != null) {
                    removeAdsId = 2131362167;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(removeAdsRoot, 2131362167)) != null) {
                        removeAdsId = 2131362176;
                        if (((ShapeableImageView) ViewBindings.findChildViewById(removeAdsRoot, 2131362176)) != null) {
                            removeAdsId = 2131362315;
                            RadioGroup plansGroup = (RadioGroup) ViewBindings.findChildViewById(removeAdsRoot, 2131362315);
                            if (plansGroup != null) {
                                removeAdsId = 2131362320;
                                RadioButton foreverButton = (RadioButton) ViewBindings.findChildViewById(removeAdsRoot, 2131362320);
                                if (foreverButton != null) {
                                    removeAdsId = 2131362321;
                                    RadioButton monthButton = (RadioButton) ViewBindings.findChildViewById(removeAdsRoot, 2131362321);
                                    if (monthButton != null) {
                                        removeAdsId = 2131362324;
                                        RadioButton yearButton = (RadioButton) ViewBindings.findChildViewById(removeAdsRoot, 2131362324);
                                        if (yearButton != null) {
                                            removeAdsId = 2131362468;
                                            TextView buyButton = (TextView) ViewBindings.findChildViewById(removeAdsRoot, 2131362468);
                                            if (buyButton != null) {
                                                // The last two checks use a separate ID variable
                                                // that is copied back into removeAdsId on failure.
                                                int lastId = 2131362475;
                                                if (((TextView) ViewBindings.findChildViewById(removeAdsRoot, 2131362475)) != null) {
                                                    lastId = 2131362507;
                                                    if (((TextView) ViewBindings.findChildViewById(removeAdsRoot, 2131362507)) != null) {
                                                        return new DialogRemoveAdsBinding((ConstraintLayout) removeAdsRoot, closeButton, plansGroup, foreverButton, monthButton, yearButton, buyButton);
                                                    }
                                                }
                                                // Carries the failing ID out to the shared error
                                                // below.
                                                removeAdsId = lastId;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                resourceName = removeAdsRoot.getResources().getResourceName(removeAdsId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 4:
                HelpActivity helpActivity = (HelpActivity) owner;
                LayoutInflater helpInflater = helpActivity.getLayoutInflater();
                View helpRoot = helpInflater.inflate(2131558430, null, false);
                int helpId = 2131362173;
                if (((AppCompatImageView) ViewBindings.findChildViewById(helpRoot, 2131362173)) != null) {
                    helpId = 2131362174;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(helpRoot, 2131362174)) != null) {
                        helpId = 2131362199;
                        if (((CardView) ViewBindings.findChildViewById(helpRoot, 2131362199)) != null) {
                            helpId = 2131362502;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(helpRoot, 2131362502)) != null) {
                                helpId = 2131362503;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(helpRoot, 2131362503)) != null) {
                                    // Only the root scroll view is kept; the children are checked
                                    // for existence only.
                                    return new ActivityHelpBinding((CustomScrollView) helpRoot);
                                }
                            }
                        }
                    }
                }
                resourceName = helpRoot.getResources().getResourceName(helpId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Type 5 returns an update dialog built from the remote version description, not a
            // binding.
            case 5:
                Fragment settingsFragment = (Fragment) owner; // a SettingsFragment
                Context context = settingsFragment.getContext();
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                String description = RemoteConfig.config.getDescription();
                DialogActionListener listener = new DialogActionListener(settingsFragment, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("New Version");
                // Sets the positive button text and its click listener directly in the builder
                // parameters.
                builder.setPositiveButton("Confirm", listener);
                // Sets the dialog message to the remote description.
                builder.setMessage(description);
                return builder.create();
            case 6:
                ModeSettingsActivity modeSettingsActivity = (ModeSettingsActivity) owner;
                LayoutInflater modeInflater = modeSettingsActivity.getLayoutInflater();
                View modeRoot = modeInflater.inflate(2131558433, null, false);
                int modeId = 2131362318;
                if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, 2131362318)) != null) {
                    modeId = 2131362319;
                    if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, 2131362319)) != null) {
                        modeId = 2131362322;
                        if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, 2131362322)) != null) {
                            modeId = 2131362323;
                            if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, 2131362323)) != null) {
                                modeId = 2131362332;
                                RadioGroup modeGroup = (RadioGroup) ViewBindings.findChildViewById(modeRoot, 2131362332);
                                if (modeGroup != null) {
                                    return new ActivityModeSettingsBinding((ConstraintLayout) modeRoot, modeGroup);
                                }
                            }
                        }
                    }
                }
                resourceName = modeRoot.getResources().getResourceName(modeId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 7:
                Activity splashActivity = (Activity) owner; // a SplashActivity
                LayoutInflater splashInflater = splashActivity.getLayoutInflater();
                View splashRoot = splashInflater.inflate(2131558485, null, false);
                int splashId = 2131362166;
                if (((AppCompatImageView) ViewBindings.findChildViewById(splashRoot, 2131362166)) != null) {
                    splashId = 2131362168;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(splashRoot, 2131362168)) != null) {
                        splashId = 2131362478;
                        TextView newAppButton = (TextView) ViewBindings.findChildViewById(splashRoot, 2131362478);
                        if (newAppButton != null) {
                            splashId = 2131362506;
                            if (((TextView) ViewBindings.findChildViewById(splashRoot, 2131362506)) != null) {
                                return new ActivitySplashBinding((ConstraintLayout) splashRoot, newAppButton);
                            }
                        }
                    }
                }
                resourceName = splashRoot.getResources().getResourceName(splashId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Any type above 7 is treated as the web screen.
            default:
                WebActivity webActivity = (WebActivity) owner;
                LayoutInflater webInflater = webActivity.getLayoutInflater();
                View webRoot = webInflater.inflate(2131558434, null, false);
                int webId = 2131362313;
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(webRoot, 2131362313);
                if (progressBar != null) {
                    webId = 2131362530;
                    WebView webView = (WebView) ViewBindings.findChildViewById(webRoot, 2131362530);
                    if (webView != null) {
                        return new ActivityWebBinding((ConstraintLayout) webRoot, progressBar, webView);
                    }
                }
                resourceName = webRoot.getResources().getResourceName(webId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
