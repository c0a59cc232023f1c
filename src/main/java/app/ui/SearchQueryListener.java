/*
 * Starts a download for a submitted search query; typing alone does nothing.
 */
package app.ui;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DownloadFragment fragment;

    public SearchQueryListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextChange(String query) {


        Intrinsics.checkNotNullParameter(query, "query");
        // False leaves text changes to the SearchView's default handling.
        return false;

    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.fragment.checkConnectionAndDownload(query);
        // True marks the submit as handled, so the SearchView takes no default action.
        return true;
    }
}
