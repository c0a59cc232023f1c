package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * One ad network as AdsManager asks it: each show method fills or shows an ad it already holds and
 * says whether it did, so the caller can try the next network.
 */
public interface AdLoader {
    /** Starts the network's SDK. */
    void initialize(Context context);

    /** A native ad in the given container (the saved tab's ad dialog). */
    boolean showNativeAd(ViewGroup container, ColorDrawable shimmer);

    /** A native ad in the template view (the home ad of the download tab). */
    boolean showTemplateAd(TemplateView view, ColorDrawable shimmer);

    /**
     * Shows the app-open ad over the activity. False means nothing was shown, so the caller may
     * try the next network.
     */
    boolean showAppOpenAd(Activity activity);

    /**
     * Shows the interstitial over the activity. False means nothing was shown, so the caller may
     * try the next network.
     */
    boolean showInterstitialAd(Activity activity);
}
