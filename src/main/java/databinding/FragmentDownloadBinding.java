/*
 * Holds typed references to the download page's views so callers need no lookups of their own.
 * bind checks each required child under the root, builds the nested card and header bindings from
 * their own subtrees, and passes them all to the constructor. The constructor then binds the four
 * ad parts itself from the same root. Every lookup goes through required, so the first missing id
 * stops construction with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.LoadView;

/**
 * View binding of layout fragment_download, written by hand as the view-binding generator would
 * make it. DownloadFragment builds it from its own lookups with the first ten views; the ad
 * parts it does not look up (house ad, placeholder, banner, loading view) are bound here from
 * the root.
 */
public final class FragmentDownloadBinding implements ViewBinding {
    public final CustomScrollView root;
    public final ConstraintLayout actionBar;
    public final LayoutAdContainerBinding adContainer;
    public final FragmentDownloadItemBinding llHeader;
    public final LoadView loadView;
    public final SearchView sv;
    public final AppCompatButton btDownload;
    public final AppCompatTextView tvDownloadHistory;
    public final AppCompatButton btPaste;
    public final AppCompatTextView sendFeedback;
    public final LayoutHouseAdBinding nativeAd;
    public final LayoutAdPlaceholderBinding placeholderContainer;
    public final TextView banner;
    public final View loadingView;

    /**
     * Callers can also use this directly with views they found elsewhere, but it still searches
     * root for the house ad, placeholder, banner and loading view, so root must contain those
     * four.
     */
    public FragmentDownloadBinding(CustomScrollView root, ConstraintLayout actionBar, LayoutAdContainerBinding adContainer,
            FragmentDownloadItemBinding llHeader, LoadView loadView, SearchView sv, AppCompatButton btDownload,
            AppCompatTextView tvDownloadHistory, AppCompatButton btPaste, AppCompatTextView sendFeedback) {
        this.root = root;
        this.actionBar = actionBar;
        this.adContainer = adContainer;
        this.llHeader = llHeader;
        this.loadView = loadView;
        this.sv = sv;
        this.btDownload = btDownload;
        this.tvDownloadHistory = tvDownloadHistory;
        this.btPaste = btPaste;
        this.sendFeedback = sendFeedback;
        // LayoutHouseAdBinding.bind then also requires its icon, title, description and close
        // views inside that subtree.
        this.nativeAd = LayoutHouseAdBinding.bind(required(root, R.id.native_ad));
        this.placeholderContainer = LayoutAdPlaceholderBinding.bind(required(root, R.id.ad_placeholder));
        this.banner = required(root, R.id.banner);
        this.loadingView = required(root, R.id.loading_view);
    }

    /**
     * T comes from the assignment target, so a view with this id but another class fails with
     * ClassCastException where the result is used as T, not with the missing-view error.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public CustomScrollView getRoot() {
        return root;
    }

    public static FragmentDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from it; this
        // method decides separately whether to add the view.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDownloadBinding bind(View rootView) {
        // my_template is searched inside the card rather than from the root, and the header's
        // children are checked by FragmentDownloadItemBinding.bind.
        View adCard = required(rootView, R.id.fl_container);
        View header = required(rootView, R.id.app_bar_tiktok_item);
        // descriptionFunction is not kept; this lookup only makes its absence fail the bind.
        required(rootView, R.id.descriptionFunction);
        // rootView must be a CustomScrollView and the card a CardView, or the casts throw
        // ClassCastException.
        return new FragmentDownloadBinding((CustomScrollView) rootView, required(rootView, R.id.action_bar),
                new LayoutAdContainerBinding((CardView) adCard, required(adCard, R.id.my_template)),
                FragmentDownloadItemBinding.bind(header), required(rootView, R.id.sw_cookie), required(rootView, R.id.sv),
                required(rootView, R.id.btDownload), required(rootView, R.id.tvDownloadHistory), required(rootView, R.id.btPaste),
                required(rootView, R.id.sendFeedback));
    }
}
