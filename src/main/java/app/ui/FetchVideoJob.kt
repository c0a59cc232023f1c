package app.ui

import android.view.View
import app.tiktok.ParseProgress
import app.tiktok.TTMetadataWrap
import app.tiktok.downloadMedia
import app.tiktok.query.savedTypeOneByUrl
import app.tiktok.query.savedTypeTwoByUrl
import app.tiktok.query.savedTypeZeroByUrl
import app.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R

suspend fun fetchVideo(view: View, url: String, fragment: DownloadFragment, metadata: TTMetadata) {
    /*
     * When the chosen type was already saved for this url, only a message
     * is shown and nothing is downloaded.
     */
    val quality = when (view.id) {
        // Each button maps to a quality code: no_watermark gives 2, source quality gives 1, and HD
        // gives 0.
        R.id.no_watermark -> {
            savedTypeTwoByUrl(url)?.let {
                val context = fragment.requireContext()
                showToast(context, context.getString(R.string.title_downloaded))
                // Returning here skips the loader, the download and the dialog dismissal, so the
                // metadata dialog stays open.
                return
            }
            2
        }
        R.id.no_watermark_source_quality -> {
            savedTypeOneByUrl(url)?.let {
                val context = fragment.requireContext()
                showToast(context, context.getString(R.string.title_downloaded))
                return
            }
            1
        }
        R.id.no_watermark_hd -> {
            savedTypeZeroByUrl(url)?.let {
                val context = fragment.requireContext()
                showToast(context, context.getString(R.string.title_downloaded))
                return
            }
            0
        }
        else -> 0
    }

    // The loader is shown even when metadata.data is null and no download starts.
    fragment.startDownload(quality, metadata) // show the loader

    /* starts the download (on the app scope: the
     * load view is reset below at once and then follows the download's progress) */
    if (metadata.data != null) {
        GlobalScope.launch { downloadMedia(
            metadata,
            url,
            quality,
            fragment.viewModel.progressLiveData,
            fragment.viewModel.resultLiveData) }
    }

    /* sets the result. */
    fragment.binding.let {
        // The result view gets a fresh ParseProgress together with the chosen quality.
        it.loadView.parseProgress(
            ParseProgress(),
            TTMetadataWrap(
                null,
                quality,
                metadata, null, 9
            )
        )
    }
    // The dialog is dismissed only after a download was attempted.
    fragment.metadataDialog.value.dismiss()
}

/** The coroutine body a click in the metadata dialog launches (FetchVideoClickListener): [fetchVideo]. */
class FetchVideoJob(
    private val view: View,
    private val url: String,
    private val fragment: DownloadFragment,
    private val metadata: TTMetadata,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchVideo(view, url, fragment, metadata)
}
