package app.ui;

import androidx.appcompat.widget.SearchView;

import intrinsics.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DownloadFragment fragment;

    public SearchQueryListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(String query) {


        Intrinsics.checkNotNullParameter(query, "s");

    }

    @Override
    public final void b(String query) {
        Intrinsics.checkNotNullParameter(query, "s");
        this.fragment.checkConnectionAndDownload(query);
    }
}
