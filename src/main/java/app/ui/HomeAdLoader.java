/*
 * Fills the fragment's home-page native ad slot when remote config allows it, trying each ad
 * provider in turn.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ads.AdLoader;

import com.google.android.ads.nativetemplates.TemplateView;
import com.valderio.admob.AdsManager;

import java.util.Iterator;

import remote.RemoteConfig;

public final class HomeAdLoader {
    public final DownloadFragment fragment;

    public HomeAdLoader(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    public final void loadHomeAd() {
        DownloadFragment fragment = this.fragment;

        // When remote config turns the home ad off, nothing here changes, so the card and
        // placeholder keep their current visibility.
        if (RemoteConfig.config.getShowHomePageAd()) {
            // The card is shown and the placeholder hidden before the ads flag is read, so with
            // ads off the card is visible and this call loads nothing into it.
            fragment.binding.adContainer.adCard.setVisibility(View.VISIBLE);
            fragment.binding.placeholderContainer.layout.setVisibility(View.GONE);
            AdsManager adsManager = AdsManager.INSTANCE;

            Drawable background = fragment.binding.adContainer.adCard.getBackground();
            // Only a plain colour background is passed on to the providers; any other drawable
            // becomes null.
            ColorDrawable backgroundColor = background instanceof ColorDrawable ? (ColorDrawable) background : null;

            TemplateView nativeAd = (TemplateView) fragment.binding.adContainer.adTemplate;
            adsManager.getClass();
            if (AdsManager.adsEnabled) {
                // stop at the first loader that fills the template
                Iterator iterator = ((Iterable) AdsManager.getAdProviders()).iterator();
                while (iterator.hasNext() && !((AdLoader) iterator.next()).showTemplateAd(nativeAd, backgroundColor)) {}
            }
        }
    }
}
