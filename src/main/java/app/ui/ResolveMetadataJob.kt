/*
 * Resolves metadata for a url and hands it on according to the saved download mode. A progress
 * dialog brackets the lookup, which reuses a saved record's metadata and only otherwise fetches
 * through the view model. Valid metadata opens the dialog or starts fetchVideo; anything else
 * shows an error toast.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.tiktok.data.TiktokData
import app.tiktok.fetchMetadata
import app.tiktok.query.DownloadPrefs
import app.tiktok.query.savedByUrl
import app.util.showToast
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R

/**
 * A saved record is matched on url, while the fetch uses jobUrl.element, so the two can differ.
 */
suspend fun resolveMetadata(fragment: DownloadFragment, url: String, jobUrl: Ref.ObjectRef<String>) {
    /* initial dialog */
    fragment.lazyProgress.value?.show()

    /* a record saved for the url already holds the metadata */
    val saved: TiktokData? = savedByUrl(url)

    /* fetches the metadata when nothing is saved */
    val metadata = saved
        ?.metadata
        ?: fragment.viewModel.fetchMetadata(
            jobUrl.element
        )

    /* hide the progress dialog */
    fragment.lazyProgress.value?.dismiss()

    /* check if metadata exists */
    if (metadata != null && metadata.code == 0) {
        val targetUrl = jobUrl.element
        // Mode 0 and any unlisted mode show the dialog; modes 1 to 3 all run the same fetchVideo
        // call.
        when (DownloadPrefs.getDownloadMode()) {
            0 -> {
                fragment.showMetadataDialog(metadata, targetUrl)
            }
            1 -> {
                // The launch does not wait, so the flag is cleared before the download ends;
                // fetchVideo picks its quality from the root view's id.
                fragment.lifecycleScope.launch {
                    fetchVideo(
                        fragment.binding.root,
                        targetUrl,
                        fragment,
                        metadata
                    )
                }
            }
            2 -> {
                fragment.lifecycleScope.launch {
                    fetchVideo(
                        fragment.binding.root,
                        targetUrl,
                        fragment,
                        metadata
                    )
                }
            }
            3 -> {
                fragment.lifecycleScope.launch {
                    fetchVideo(
                        fragment.binding.root,
                        targetUrl,
                        fragment,
                        metadata
                    )
                }
            }
            else -> fragment.showMetadataDialog(metadata, targetUrl)
        }
    } else {
        // requireContext throws if the fragment is no longer attached.
        val context = fragment.requireContext()
        showToast(context, context.getString(R.string.app_unknown_error))
    }
    /* reset flag when done */
    fragment.downloading = false // done parsing url.
}
