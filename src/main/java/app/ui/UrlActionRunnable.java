/*
 * Bundles a fragment and a URL as a no-argument Kotlin function that, when invoked, passes the URL
 * to the fragment's validate-and-download step and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UrlActionRunnable extends Lambda implements Function0 {

    public final DownloadFragment fragment;
    public final String url;

    public UrlActionRunnable(DownloadFragment fragment, String url) {
        super(0);
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        this.fragment.validateAndDownload(this.url);
        return Unit.INSTANCE;
    }
}
