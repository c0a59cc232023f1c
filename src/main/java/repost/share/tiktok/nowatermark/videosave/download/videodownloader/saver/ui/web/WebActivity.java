/*
 * Shows one fixed web page inside BaseActivity's frame. The binding is built on the first
 * getBinding call, and its root goes into the base container. The toolbar gets the privacy policy
 * title, and the WebView loads the url from resources. A plain WebViewClient keeps followed links
 * inside the WebView, and the chrome client drives the progress bar.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.web;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseActivity;
import app.tiktok.query.ViewBindingFactory;

import databinding.ActivityWebBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * The web page screen the settings page opens for the privacy policy: the page in a WebView, with
 * the progress bar shown while it loads. ViewBindingFactory builds its binding (any kind above 7).
 */
public final class WebActivity extends BaseActivity {
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(this, 8));

    public final ActivityWebBinding getBinding() {
        return (ActivityWebBinding) this.binding.getValue();
    }

    @Override
    public final boolean isMainActivity() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addToContainer(getBinding().root);
        setToolbarTitle(getString(R.string.privacy_policy));
        WebView webView = getBinding().webView;
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, and any value below 100 keeps the bar shown; a page
                // reporting 40 and then 100 shows the bar, then hides it.
                if (newProgress < 100) {
                    getBinding().progressBar.show();
                } else {
                    getBinding().progressBar.hide();
                }
            }
        });
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
