/*
 * A click handler that starts a FetchVideoJob for one url and its metadata in the lifecycle scope
 * of the fragment, so the job is cancelled when that lifecycle is destroyed.
 */
package app.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the three values the job needs; the clicked view is handed to the job as well.
 */
public final class FetchVideoClickListener implements View.OnClickListener {
    public final DownloadFragment fragment;
    public final String url;
    public final TTMetadata metadata;

    public FetchVideoClickListener(DownloadFragment fragment, String url, TTMetadata metadata) {
        this.fragment = fragment;
        this.url = url;
        this.metadata = metadata;
    }

    @Override
    public final void onClick(View view) {
        DownloadFragment fragment = this.fragment;
        
        // Each captured value is checked first, and a null one throws before any job is launched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        String url = this.url;
        
        Intrinsics.checkNotNullParameter(url, "$url");

        TTMetadata metadata = this.metadata;
        
        Intrinsics.checkNotNullParameter(metadata, "$metadata");

        // An empty context and the default start, so the job starts
        // right away on the scope's dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVideoJob(view, url, fragment, metadata));

    }


}
