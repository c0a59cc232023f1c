/*
 * Zero-argument factory that builds one of several view bindings, a SharedPreferences handle or an
 * AlertDialog, chosen by the type code given to the constructor and working on the owner passed
 * with it. Each binding branch inflates a layout without a parent, then looks up its required
 * children one by one. The branch's ID variable is updated before each lookup, so the first absent
 * child is the one named in the NullPointerException. Some children are checked only for presence
 * and are not kept in the binding, and the owner must match the class each branch casts to.
 */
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

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help.HelpActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.settingsmode.ModeSettingsActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.web.WebActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds only the type code and the owner; nothing is cached, so each invoke inflates or creates a
 * new object.
 */
public final class ViewBindingFactory extends Lambda implements Function0 {

    /**
     * Selects the branch of invoke; codes 0 to 7 have their own branch and every other value is
     * treated as the web page case.
     */
    public final int type;
    /**
     * Object the chosen branch works on; its required class depends on type and ranges from a
     * dialog or activity to a PreferenceDelegate or fragment.
     */
    public final Object owner;

    public ViewBindingFactory(Object owner, int type) {
        super(0);
        this.type = type;
        this.owner = owner;
    }

    // Builds the binding or dialog selected by type.
    @Override
    public final Object invoke() {
        // Shared by all failure paths; it holds the full resource name of the child that was not
        // found.
        String resourceName;
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                // The cast needs only a Dialog, whose own getLayoutInflater supplies the inflater.
                Dialog confirmDialog = (Dialog) owner; // a ConfirmDialog
                LayoutInflater confirmInflater = confirmDialog.getLayoutInflater();
                // Inflated with no parent and attachToRoot false, so the returned view is the
                // layout's own root, and that root is what the binding wraps.
                View confirmRoot = confirmInflater.inflate(R.layout.dialog_confirm, null, false);
                // Checks run cancel, title, confirm, name; title and name must exist, but only the
                // two buttons go into the binding.
                int confirmId = R.id.tv_cancel;
                TextView cancelButton = (TextView) ViewBindings.findChildViewById(confirmRoot, confirmId);
                if (cancelButton != null) {
                    confirmId = R.id.tv_dialog_title;
                    if (((TextView) ViewBindings.findChildViewById(confirmRoot, confirmId)) != null) {
                        confirmId = R.id.tv_confirm;
                        TextView confirmButton = (TextView) ViewBindings.findChildViewById(confirmRoot, confirmId);
                        if (confirmButton != null) {
                            confirmId = R.id.tv_name;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(confirmRoot, confirmId)) != null) {
                                return new DialogConfirmBinding((ConstraintLayout) confirmRoot, cancelButton, confirmButton);
                            }
                        }
                    }
                }
                // Example: if tv_confirm is absent, confirmId was set to it just before the
                // lookup, so the message names tv_confirm, not tv_cancel.
                resourceName = confirmRoot.getResources().getResourceName(confirmId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Opens the preferences file named by the delegate, in private mode, through the
                // context from AppContext.get(); each call to invoke asks for it again.
                return AppContext.get().getSharedPreferences(((PreferenceDelegate) owner).name, Context.MODE_PRIVATE);
            case 2:
                Activity displayActivity = (Activity) owner; // a DisplayActivity
                LayoutInflater displayInflater = displayActivity.getLayoutInflater();
                View displayRoot = displayInflater.inflate(R.layout.activity_display, null, false);
                // The display layout holds an included info block; its children are looked up
                // inside infoView, not the root, using a separate infoId.
                int displayId = R.id.include_info;
                View infoView = ViewBindings.findChildViewById(displayRoot, displayId);
                if (infoView != null) {
                    int infoId = R.id.iv_avatar;
                    ShapeableImageView avatarView = (ShapeableImageView) ViewBindings.findChildViewById(infoView, infoId);
                    if (avatarView != null) {
                        infoId = R.id.tv_title;
                        CollapsibleTextView titleView = (CollapsibleTextView) ViewBindings.findChildViewById(infoView, infoId);
                        if (titleView != null) {
                            infoId = R.id.tv_name;
                            AppCompatTextView nicknameView = (AppCompatTextView) ViewBindings.findChildViewById(infoView, infoId);
                            if (nicknameView != null) {
                                // The info binding is finished before the two remaining root
                                // children are checked, so a missing iv_detail or player_view
                                // still fails after it is built.
                                DisplayInfoBinding infoBinding = new DisplayInfoBinding((ConstraintLayout) infoView, avatarView, titleView, nicknameView);
                                displayId = R.id.iv_detail;
                                AppCompatImageView detailView = (AppCompatImageView) ViewBindings.findChildViewById(displayRoot, displayId);
                                if (detailView != null) {
                                    displayId = R.id.player_view;
                                    StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(displayRoot, displayId);
                                    if (playerView != null) {
                                        return new ActivityDisplayBinding((ConstraintLayout) displayRoot, infoBinding, detailView, playerView);
                                    }
                                }
                                // Reached when iv_detail or player_view is absent; displayId names
                                // whichever lookup failed.
                                resourceName = displayRoot.getResources().getResourceName(displayId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                    // Reached when one of the info block's children is absent; the name comes from
                    // infoView's resources with infoId.
                    resourceName = infoView.getResources().getResourceName(infoId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached only when the include itself is missing, with displayId still set to
                // include_info.
                resourceName = displayRoot.getResources().getResourceName(displayId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                Dialog removeAdsDialog = (Dialog) owner; // a RemoveAdsDialog
                LayoutInflater removeAdsInflater = removeAdsDialog.getLayoutInflater();
                View removeAdsRoot = removeAdsInflater.inflate(R.layout.dialog_remove_ads, null, false);
                // Ten lookups in all: close, avatar, vip, plan group, three plan buttons, buy,
                // then title and name; avatar, vip, title and name are checked for presence only.
                int removeAdsId = R.id.iv_close;
                ShapeableImageView closeButton = (ShapeableImageView) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId);
                if (closeButton != null) {
                    removeAdsId = R.id.iv_avatar;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId)) != null) {
                        removeAdsId = R.id.iv_vip;
                        if (((ShapeableImageView) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId)) != null) {
                            removeAdsId = R.id.rg_plans;
                            RadioGroup plansGroup = (RadioGroup) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId);
                            if (plansGroup != null) {
                                removeAdsId = R.id.rb_forever;
                                RadioButton foreverButton = (RadioButton) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId);
                                if (foreverButton != null) {
                                    removeAdsId = R.id.rb_month;
                                    RadioButton monthButton = (RadioButton) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId);
                                    if (monthButton != null) {
                                        removeAdsId = R.id.rb_year;
                                        RadioButton yearButton = (RadioButton) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId);
                                        if (yearButton != null) {
                                            removeAdsId = R.id.tv_buy;
                                            TextView buyButton = (TextView) ViewBindings.findChildViewById(removeAdsRoot, removeAdsId);
                                            if (buyButton != null) {
                                                // The last two checks use a separate ID variable
                                                // that is copied back into removeAdsId on failure.
                                                int lastId = R.id.tv_dialog_title;
                                                if (((TextView) ViewBindings.findChildViewById(removeAdsRoot, lastId)) != null) {
                                                    lastId = R.id.tv_name;
                                                    if (((TextView) ViewBindings.findChildViewById(removeAdsRoot, lastId)) != null) {
                                                        // The binding keeps the root, the close image, the
                                                        // plans group, the three plan buttons and the buy
                                                        // text.
                                                        return new DialogRemoveAdsBinding((ConstraintLayout) removeAdsRoot, closeButton, plansGroup, foreverButton, monthButton, yearButton, buyButton);
                                                    }
                                                }
                                                // Example: a title that is found and a tv_name that
                                                // is absent leave lastId at tv_name, so the
                                                // exception below names tv_name.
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
                // Cast directly to HelpActivity, so an owner of any other class throws here before
                // inflation.
                HelpActivity helpActivity = (HelpActivity) owner;
                LayoutInflater helpInflater = helpActivity.getLayoutInflater();
                View helpRoot = helpInflater.inflate(R.layout.activity_help, null, false);
                // Five children are required, yet the binding keeps only the root, which must be a
                // CustomScrollView for the cast below to pass.
                int helpId = R.id.iv_help_step1;
                if (((AppCompatImageView) ViewBindings.findChildViewById(helpRoot, helpId)) != null) {
                    helpId = R.id.iv_help_step2;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(helpRoot, helpId)) != null) {
                        helpId = R.id.card_help;
                        if (((CardView) ViewBindings.findChildViewById(helpRoot, helpId)) != null) {
                            helpId = R.id.tv_help_step1;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(helpRoot, helpId)) != null) {
                                helpId = R.id.tv_help_step2;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(helpRoot, helpId)) != null) {
                                    return new ActivityHelpBinding((CustomScrollView) helpRoot);
                                }
                            }
                        }
                    }
                }
                resourceName = helpRoot.getResources().getResourceName(helpId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 5:
                // This branch builds no binding: it returns a ready AlertDialog that uses the
                // remote config's description as its message.
                Fragment settingsFragment = (Fragment) owner; // a SettingsFragment
                // getContext is null while the fragment is not attached, so this branch expects an
                // attached fragment.
                Context context = settingsFragment.getContext();
                // The description is read when the dialog is built, so a later config change does
                // not alter this dialog's message.
                String description = RemoteConfig.config.getDescription();
                // Positive button clicks go to a DialogActionListener for the fragment with action
                // code 1; no negative button is set, so Confirm is the only button.
                DialogActionListener listener = new DialogActionListener(settingsFragment, 1);
                // Title and button text are fixed English strings, not string resources.
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("New Version");
                builder.setPositiveButton("Confirm", listener);
                builder.setMessage(description);
                return builder.create();
            case 6:
                // Cast to ModeSettingsActivity, so an owner of another class fails before any
                // inflation.
                ModeSettingsActivity modeSettingsActivity = (ModeSettingsActivity) owner;
                LayoutInflater modeInflater = modeSettingsActivity.getLayoutInflater();
                View modeRoot = modeInflater.inflate(R.layout.activity_mode_settings, null, false);
                // All four mode buttons must be present, but only the rg_mode group goes into the
                // binding.
                int modeId = R.id.rb_mode_ask;
                if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, modeId)) != null) {
                    modeId = R.id.rb_mode_hd;
                    if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, modeId)) != null) {
                        modeId = R.id.rb_mode_no_watermark;
                        if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, modeId)) != null) {
                            modeId = R.id.rb_mode_source;
                            if (((AppCompatRadioButton) ViewBindings.findChildViewById(modeRoot, modeId)) != null) {
                                modeId = R.id.rg_mode;
                                RadioGroup modeGroup = (RadioGroup) ViewBindings.findChildViewById(modeRoot, modeId);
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
                View splashRoot = splashInflater.inflate(R.layout.activity_splash, null, false);
                // Logo, cover and status are checked for presence; the binding keeps only the root
                // and the tv_go_new_app text.
                int splashId = R.id.iv_logo;
                if (((AppCompatImageView) ViewBindings.findChildViewById(splashRoot, splashId)) != null) {
                    splashId = R.id.iv_cover;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(splashRoot, splashId)) != null) {
                        splashId = R.id.tv_go_new_app;
                        TextView newAppButton = (TextView) ViewBindings.findChildViewById(splashRoot, splashId);
                        if (newAppButton != null) {
                            splashId = R.id.tv_status;
                            if (((TextView) ViewBindings.findChildViewById(splashRoot, splashId)) != null) {
                                return new ActivitySplashBinding((ConstraintLayout) splashRoot, newAppButton);
                            }
                        }
                    }
                }
                resourceName = splashRoot.getResources().getResourceName(splashId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Every unlisted code, such as 8 or -1, lands here and casts owner to WebActivity.
            default:
                WebActivity webActivity = (WebActivity) owner;
                LayoutInflater webInflater = webActivity.getLayoutInflater();
                View webRoot = webInflater.inflate(R.layout.activity_web, null, false);
                // Progress bar first, then web view; webId shows which one was missing.
                int webId = R.id.progress_bar;
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(webRoot, webId);
                if (progressBar != null) {
                    webId = R.id.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(webRoot, webId);
                    if (webView != null) {
                        return new ActivityWebBinding((ConstraintLayout) webRoot, progressBar, webView);
                    }
                }
                resourceName = webRoot.getResources().getResourceName(webId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
