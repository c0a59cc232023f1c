package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout fragment_settings, written by hand as the view-binding generator would make it.
 * Field names are SettingsFragment's; each row's click is MenuClickListener's action wired to it
 * (feedbackRow rates the app, rateRow opens more apps, privacyPolicyRow checks for an update, termsRow is the notification row,
 * moreAppsRow opens the privacy policy page, appCenterRow the download mode). updateRow is the new-version mark.
 */
public final class SettingsBinding implements ViewBinding {
    public final CustomScrollView root;
    public final CheckBox notificationCheckBox;
    public final ConstraintLayout termsRow;
    public final AppCompatImageView updateRow;
    public final LinearLayoutCompat feedbackRow;
    public final ConstraintLayout privacyPolicyRow;
    public final LinearLayoutCompat rateRow;
    public final LinearLayoutCompat shareRow;
    public final LinearLayoutCompat moreAppsRow;
    public final LinearLayoutCompat appCenterRow;
    public final TextView versionText;

    public SettingsBinding(CustomScrollView root, CheckBox notificationCheckBox, ConstraintLayout termsRow, AppCompatImageView updateRow, LinearLayoutCompat feedbackRow, ConstraintLayout privacyPolicyRow, LinearLayoutCompat rateRow, LinearLayoutCompat shareRow, LinearLayoutCompat moreAppsRow, LinearLayoutCompat appCenterRow, TextView versionText) {
        this.root = root;
        this.notificationCheckBox = notificationCheckBox;
        this.termsRow = termsRow;
        this.updateRow = updateRow;
        this.feedbackRow = feedbackRow;
        this.privacyPolicyRow = privacyPolicyRow;
        this.rateRow = rateRow;
        this.shareRow = shareRow;
        this.moreAppsRow = moreAppsRow;
        this.appCenterRow = appCenterRow;
        this.versionText = versionText;
    }

    @Override
    public CustomScrollView getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.cb_notification;
            CheckBox notificationCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (notificationCheckBox == null) {
                break missingId;
            }
            id = R.id.cl_notification;
            ConstraintLayout termsRow = ViewBindings.findChildViewById(rootView, id);
            if (termsRow == null) {
                break missingId;
            }
            id = R.id.iv_update_dot;
            AppCompatImageView updateRow = ViewBindings.findChildViewById(rootView, id);
            if (updateRow == null) {
                break missingId;
            }
            id = R.id.ll_rate_app;
            LinearLayoutCompat feedbackRow = ViewBindings.findChildViewById(rootView, id);
            if (feedbackRow == null) {
                break missingId;
            }
            id = R.id.cl_update;
            ConstraintLayout privacyPolicyRow = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyRow == null) {
                break missingId;
            }
            id = R.id.ll_more_apps;
            LinearLayoutCompat rateRow = ViewBindings.findChildViewById(rootView, id);
            if (rateRow == null) {
                break missingId;
            }
            id = R.id.ll_share;
            LinearLayoutCompat shareRow = ViewBindings.findChildViewById(rootView, id);
            if (shareRow == null) {
                break missingId;
            }
            id = R.id.ll_privacy_policy;
            LinearLayoutCompat moreAppsRow = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsRow == null) {
                break missingId;
            }
            id = R.id.ll_download_mode;
            LinearLayoutCompat appCenterRow = ViewBindings.findChildViewById(rootView, id);
            if (appCenterRow == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.iv_settings_banner;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_section_general;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_section_about;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_rate_app;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_apps;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_share;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_privacy_policy;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_download_mode;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_notification;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_update;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_notification_desc;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_update_desc;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_version_label;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new SettingsBinding((CustomScrollView) rootView, notificationCheckBox, termsRow, updateRow, feedbackRow, privacyPolicyRow, rateRow, shareRow, moreAppsRow, appCenterRow, versionText);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
