package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * View binding of layout layout_ad_container, written by hand as the view-binding generator would make it.
 * The home native ad card of the download page.
 */
public final class LayoutAdContainerBinding implements ViewBinding {
    public final CardView adCard;
    /**
     * Bound from my_template and kept as a plain View, so any view class passes.
     */
    public final View adTemplate;

    /**
     * FragmentDownloadBinding calls this directly with its fl_container card and its own
     * my_template lookup, bypassing bind.
     */
    public LayoutAdContainerBinding(CardView adCard, View adTemplate) {
        this.adCard = adCard;
        this.adTemplate = adTemplate;
    }

    @Override
    public CardView getRoot() {
        return adCard;
    }

    public static LayoutAdContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the layout's own root reaches bind; parent must be non-null when
     * attachToParent is true.
     */
    public static LayoutAdContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_ad_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView; my_template is the only required child.
     */
    public static LayoutAdContainerBinding bind(View rootView) {
        // The id being looked up, named in the error when its view is missing.
        int id;
        missingId: {
            id = R.id.my_template;
            View adTemplate = ViewBindings.findChildViewById(rootView, id);
            if (adTemplate == null) {
                break missingId;
            }
            return new LayoutAdContainerBinding((CardView) rootView, adTemplate);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
