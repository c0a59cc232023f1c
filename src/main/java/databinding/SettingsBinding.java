/*
 * Gives typed access to the settings page: a notification check box and its row, an update image,
 * six clickable rows and the version text. bind looks up ten views it keeps and then thirteen more
 * that it only checks for presence, all in a fixed order. The first missing id ends binding with a
 * NullPointerException that names it. Each field has its view's exact class, ConstraintLayout or
 * LinearLayoutCompat for the rows, so changing a view's type in the XML surfaces as a
 * ClassCastException inside bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout fragment_settings, written by hand as the view-binding generator would make it.
 * Field names say what MenuClickListener's action wired to each row does (rateRow 0, moreAppsRow 1, shareRow 2,
 * checkUpdateRow 3, notificationRow 4, privacyPolicyRow 5, downloadModeRow 6); updateRow is the new-version mark.
 */
public final class SettingsBinding implements ViewBinding {
    public final CustomScrollView root;
    public final CheckBox notificationCheckBox;
    public final ConstraintLayout notificationRow;
    public final AppCompatImageView updateRow;
    public final LinearLayoutCompat rateRow;
    public final ConstraintLayout checkUpdateRow;
    public final LinearLayoutCompat moreAppsRow;
    public final LinearLayoutCompat shareRow;
    public final LinearLayoutCompat privacyPolicyRow;
    public final LinearLayoutCompat downloadModeRow;
    public final TextView versionText;

    /**
     * Stores the eleven views without checks; only bind guarantees each is non-null.
     */
    public SettingsBinding(CustomScrollView root, CheckBox notificationCheckBox, ConstraintLayout notificationRow, AppCompatImageView updateRow, LinearLayoutCompat rateRow, ConstraintLayout checkUpdateRow, LinearLayoutCompat moreAppsRow, LinearLayoutCompat shareRow, LinearLayoutCompat privacyPolicyRow, LinearLayoutCompat downloadModeRow, TextView versionText) {
        this.root = root;
        this.notificationCheckBox = notificationCheckBox;
        this.notificationRow = notificationRow;
        this.updateRow = updateRow;
        this.rateRow = rateRow;
        this.checkUpdateRow = checkUpdateRow;
        this.moreAppsRow = moreAppsRow;
        this.shareRow = shareRow;
        this.privacyPolicyRow = privacyPolicyRow;
        this.downloadModeRow = downloadModeRow;
        this.versionText = versionText;
    }

    @Override
    public CustomScrollView getRoot() {
        return root;
    }

    /**
     * Creates the view tree with no parent, so it is not attached and the root's layout attributes
     * are not resolved.
     */
    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends layout params to the inflated root even when it is not attached, and it must be
     * non-null whenever attachToParent is true.
     */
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
        // Every failed lookup breaks out with id still set to it, so exactly one id is reported:
        // the first missing one in this order. For example, a layout without ll_share fails naming
        // ll_share before ll_privacy_policy or any later id is searched.
        missingId: {
            id = R.id.cb_notification;
            CheckBox notificationCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (notificationCheckBox == null) {
                break missingId;
            }
            id = R.id.cl_notification;
            ConstraintLayout notificationRow = ViewBindings.findChildViewById(rootView, id);
            if (notificationRow == null) {
                break missingId;
            }
            // The view with id iv_update_dot must be an AppCompatImageView; it is kept as
            // updateRow.
            id = R.id.iv_update_dot;
            AppCompatImageView updateRow = ViewBindings.findChildViewById(rootView, id);
            if (updateRow == null) {
                break missingId;
            }
            id = R.id.ll_rate_app;
            LinearLayoutCompat rateRow = ViewBindings.findChildViewById(rootView, id);
            if (rateRow == null) {
                break missingId;
            }
            // cl_update is a ConstraintLayout while the neighbouring rows are LinearLayoutCompat;
            // changing one row's type in the layout without changing its field breaks the cast.
            id = R.id.cl_update;
            ConstraintLayout checkUpdateRow = ViewBindings.findChildViewById(rootView, id);
            if (checkUpdateRow == null) {
                break missingId;
            }
            id = R.id.ll_more_apps;
            LinearLayoutCompat moreAppsRow = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsRow == null) {
                break missingId;
            }
            id = R.id.ll_share;
            LinearLayoutCompat shareRow = ViewBindings.findChildViewById(rootView, id);
            if (shareRow == null) {
                break missingId;
            }
            id = R.id.ll_privacy_policy;
            LinearLayoutCompat privacyPolicyRow = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyRow == null) {
                break missingId;
            }
            id = R.id.ll_download_mode;
            LinearLayoutCompat downloadModeRow = ViewBindings.findChildViewById(rootView, id);
            if (downloadModeRow == null) {
                break missingId;
            }
            // tv_version is the last view kept; every lookup after it only confirms presence.
            id = R.id.tv_version;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            // From here on each id is only checked and discarded, so removing any of these
            // thirteen views from the layout makes bind throw even though no field refers to it.
            id = R.id.iv_settings_banner;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The order here, not the order in the XML, decides which id the error names when
            // several views are missing.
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
            // tv_version_label is the last check, and its absence is reported before the root cast
            // is attempted.
            id = R.id.tv_version_label;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only after all twenty-three lookups pass; rootView must be a
            // CustomScrollView or the cast throws.
            return new SettingsBinding((CustomScrollView) rootView, notificationCheckBox, notificationRow, updateRow, rateRow, checkUpdateRow, moreAppsRow, shareRow, privacyPolicyRow, downloadModeRow, versionText);
        }
        // id is the lookup that failed, and getResourceName expands it to the package:type/entry
        // form used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
