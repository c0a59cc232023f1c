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

    public ViewBindingFactory(Object obj, int i) {
        super(0);
        this.type = i;
        this.owner = obj;
    }

    // Builds the binding or dialog selected by type.
    @Override
    public final Object invoke() {
        String resourceName;
        int i = this.type;
        Object obj = this.owner;
        // Each layout case looks up every required child view. The first one that is missing
        // throws a NullPointerException that names its resource ID.
        switch (i) {
            case 0:
                Dialog confirmDialog = (Dialog) obj; // a ConfirmDialog
                LayoutInflater layoutInflater = confirmDialog.getLayoutInflater();
                View root2 = layoutInflater.inflate(2131558470, null, false);
                // The ID being checked is recorded before each lookup, so the error reports the
                // view that was missing.
                int i2 = 2131362469;
                // Only some of the views are kept in the binding; the rest are checked for
                // existence only.
                TextView textView = (TextView) ViewBindings.findChildViewById(root2, 2131362469);
                if (textView != null) {
                    i2 = 2131362475;
                    if (((TextView) ViewBindings.findChildViewById(root2, 2131362475)) != null) {
                        i2 = 2131362504;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root2, 2131362504);
                        if (textView2 != null) {
                            i2 = 2131362507;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(root2, 2131362507)) != null) {
                                return new DialogConfirmBinding((ConstraintLayout) root2, textView, textView2);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null.
                resourceName = root2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Type 1 is not a view binding: it returns the owner's named private
            // SharedPreferences.
            case 1:
                return AppContext.get().getSharedPreferences(((PreferenceDelegate) obj).name, 0);
            case 2:
                Activity displayActivity = (Activity) obj; // a DisplayActivity
                LayoutInflater layoutInflater2 = displayActivity.getLayoutInflater();
                View inflate = layoutInflater2.inflate(2131558429, null, false);
                int i3 = 2131362139;
                // The nested info view is checked first, then its own children, then the remaining
                // top-level views.
                View infoView = ViewBindings.findChildViewById(inflate, 2131362139);
                if (infoView != null) {
                    int i4 = 2131362167;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(infoView, 2131362167);
                    if (shapeableImageView != null) {
                        i4 = 2131362470;
                        CollapsibleTextView collapsibleTextView = (CollapsibleTextView) ViewBindings.findChildViewById(infoView, 2131362470);
                        if (collapsibleTextView != null) {
                            i4 = 2131362507;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(infoView, 2131362507);
                            if (appCompatTextView != null) {
                                DisplayInfoBinding infoBinding = new DisplayInfoBinding((ConstraintLayout) infoView, shapeableImageView, collapsibleTextView, appCompatTextView);
                                // From here on, missing views are looked up in the outer layout,
                                // not in the info view.
                                i3 = 2131362161;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362161);
                                if (appCompatImageView != null) {
                                    i3 = 2131362520;
                                    StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(inflate, 2131362520);
                                    if (styledPlayerView != null) {
                                        return new ActivityDisplayBinding((ConstraintLayout) inflate, infoBinding, appCompatImageView, styledPlayerView);
                                    }
                                }
                                resourceName = inflate.getResources().getResourceName(i3);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                    // This error names the missing child of the info view.
                    resourceName = infoView.getResources().getResourceName(i4);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached when the info view itself is missing.
                resourceName = inflate.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 3:
                Dialog removeAdsDialog = (Dialog) obj; // a RemoveAdsDialog
                LayoutInflater layoutInflater3 = removeAdsDialog.getLayoutInflater();
                View inflate2 = layoutInflater3.inflate(2131558469, null, false);
                int i5 = 2131362163;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, 2131362163);
                if (shapeableImageView2 != null) {
                    i5 = 2131362167;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(inflate2, 2131362167)) != null) {
                        i5 = 2131362176;
                        if (((ShapeableImageView) ViewBindings.findChildViewById(inflate2, 2131362176)) != null) {
                            i5 = 2131362315;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate2, 2131362315);
                            if (radioGroup != null) {
                                i5 = 2131362320;
                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362320);
                                if (radioButton != null) {
                                    i5 = 2131362321;
                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362321);
                                    if (radioButton2 != null) {
                                        i5 = 2131362324;
                                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362324);
                                        if (radioButton3 != null) {
                                            i5 = 2131362468;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, 2131362468);
                                            if (textView3 != null) {
                                                // The last two checks use a separate ID variable
                                                // that is copied back into i5 on failure.
                                                int i6 = 2131362475;
                                                if (((TextView) ViewBindings.findChildViewById(inflate2, 2131362475)) != null) {
                                                    i6 = 2131362507;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate2, 2131362507)) != null) {
                                                        return new DialogRemoveAdsBinding((ConstraintLayout) inflate2, shapeableImageView2, radioGroup, radioButton, radioButton2, radioButton3, textView3);
                                                    }
                                                }
                                                // Carries the failing ID out to the shared error
                                                // below.
                                                i5 = i6;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                resourceName = inflate2.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 4:
                HelpActivity helpActivity = (HelpActivity) obj;
                LayoutInflater layoutInflater4 = helpActivity.getLayoutInflater();
                View inflate3 = layoutInflater4.inflate(2131558430, null, false);
                int i7 = 2131362173;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate3, 2131362173)) != null) {
                    i7 = 2131362174;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate3, 2131362174)) != null) {
                        i7 = 2131362199;
                        if (((CardView) ViewBindings.findChildViewById(inflate3, 2131362199)) != null) {
                            i7 = 2131362502;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate3, 2131362502)) != null) {
                                i7 = 2131362503;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate3, 2131362503)) != null) {
                                    // Only the root scroll view is kept; the children are checked
                                    // for existence only.
                                    return new ActivityHelpBinding((CustomScrollView) inflate3);
                                }
                            }
                        }
                    }
                }
                resourceName = inflate3.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Type 5 returns an update dialog built from the remote version description, not a
            // binding.
            case 5:
                Fragment settingsFragment = (Fragment) obj; // a SettingsFragment
                Context contextJ = settingsFragment.getContext();
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                String description = RemoteConfig.config.getDescription();
                DialogActionListener listener = new DialogActionListener(settingsFragment, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(contextJ).setTitle("New Version");
                // Sets the positive button text and its click listener directly in the builder
                // parameters.
                builder.setPositiveButton("Confirm", listener);
                // Sets the dialog message to the remote description.
                builder.setMessage(description);
                return builder.create();
            case 6:
                ModeSettingsActivity modeSettingsActivity = (ModeSettingsActivity) obj;
                LayoutInflater layoutInflater5 = modeSettingsActivity.getLayoutInflater();
                View inflate4 = layoutInflater5.inflate(2131558433, null, false);
                int i8 = 2131362318;
                if (((AppCompatRadioButton) ViewBindings.findChildViewById(inflate4, 2131362318)) != null) {
                    i8 = 2131362319;
                    if (((AppCompatRadioButton) ViewBindings.findChildViewById(inflate4, 2131362319)) != null) {
                        i8 = 2131362322;
                        if (((AppCompatRadioButton) ViewBindings.findChildViewById(inflate4, 2131362322)) != null) {
                            i8 = 2131362323;
                            if (((AppCompatRadioButton) ViewBindings.findChildViewById(inflate4, 2131362323)) != null) {
                                i8 = 2131362332;
                                RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate4, 2131362332);
                                if (radioGroup2 != null) {
                                    return new ActivityModeSettingsBinding((ConstraintLayout) inflate4, radioGroup2);
                                }
                            }
                        }
                    }
                }
                resourceName = inflate4.getResources().getResourceName(i8);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 7:
                Activity splashActivity = (Activity) obj; // a SplashActivity
                LayoutInflater layoutInflater6 = splashActivity.getLayoutInflater();
                View inflate5 = layoutInflater6.inflate(2131558485, null, false);
                int i9 = 2131362166;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate5, 2131362166)) != null) {
                    i9 = 2131362168;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate5, 2131362168)) != null) {
                        i9 = 2131362478;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate5, 2131362478);
                        if (textView4 != null) {
                            i9 = 2131362506;
                            if (((TextView) ViewBindings.findChildViewById(inflate5, 2131362506)) != null) {
                                return new ActivitySplashBinding((ConstraintLayout) inflate5, textView4);
                            }
                        }
                    }
                }
                resourceName = inflate5.getResources().getResourceName(i9);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Any type above 7 is treated as the web screen.
            default:
                WebActivity webActivity = (WebActivity) obj;
                LayoutInflater layoutInflater7 = webActivity.getLayoutInflater();
                View inflate6 = layoutInflater7.inflate(2131558434, null, false);
                int i10 = 2131362313;
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(inflate6, 2131362313);
                if (contentLoadingProgressBar != null) {
                    i10 = 2131362530;
                    WebView webView = (WebView) ViewBindings.findChildViewById(inflate6, 2131362530);
                    if (webView != null) {
                        return new ActivityWebBinding((ConstraintLayout) inflate6, contentLoadingProgressBar, webView);
                    }
                }
                resourceName = inflate6.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
