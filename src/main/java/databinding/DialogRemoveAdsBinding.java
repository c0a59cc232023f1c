/*
 * Binds the dialog_remove_ads layout. The close image, the plan RadioGroup with its forever, month
 * and year buttons, and the buy text are kept as fields, while an avatar, a VIP image, a title and
 * a name must also exist but are not kept. inflate builds the tree unattached, then bind checks
 * all ten ids in a fixed order and throws naming the first one missing. A binding is therefore
 * only returned for a layout with every one of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout dialog_remove_ads, written by hand as the view-binding generator would make it.
 * The plan buttons show their prices: tvMonth, tvYear and tvForever are the radio buttons.
 */
public final class DialogRemoveAdsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView btnClose;
    /**
     * The plan buttons are found under the root on their own, not through this group, so the
     * button fields do not depend on how the layout nests them.
     */
    public final RadioGroup rgPlans;
    public final RadioButton tvForever;
    public final RadioButton tvMonth;
    public final RadioButton tvYear;
    public final TextView btnBuy;

    public DialogRemoveAdsBinding(ConstraintLayout root, ShapeableImageView btnClose, RadioGroup rgPlans, RadioButton tvForever, RadioButton tvMonth, RadioButton tvYear, TextView btnBuy) {
        this.root = root;
        this.btnClose = btnClose;
        this.rgPlans = rgPlans;
        this.tvForever = tvForever;
        this.tvMonth = tvMonth;
        this.tvYear = tvYear;
        this.btnBuy = btnBuy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogRemoveAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation; the view is added to it
     * afterwards when attachToParent is true, so the binding's root is the dialog layout rather
     * than the parent.
     */
    public static DialogRemoveAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_remove_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRemoveAdsBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.iv_close;
            ShapeableImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.rg_plans;
            RadioGroup rgPlans = ViewBindings.findChildViewById(rootView, id);
            if (rgPlans == null) {
                break missingId;
            }
            id = R.id.rb_forever;
            RadioButton tvForever = ViewBindings.findChildViewById(rootView, id);
            if (tvForever == null) {
                break missingId;
            }
            id = R.id.rb_month;
            RadioButton tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }
            id = R.id.rb_year;
            RadioButton tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }
            id = R.id.tv_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }
            // From here on the lookups only test presence; if iv_vip is absent, for example, id is
            // left at iv_vip and the error names it, after the six kept views have already been
            // found.
            id = R.id.iv_avatar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_vip;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_dialog_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_name;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Seven views go into the constructor in the same order as the fields; the root cast
            // fails if the layout's top view is not a ConstraintLayout.
            return new DialogRemoveAdsBinding((ConstraintLayout) rootView, btnClose, rgPlans, tvForever, tvMonth, tvYear, btnBuy);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
