package app.tiktok

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The suspend functions the screens call; their bodies are the compiled coroutine bodies
// FetchMetadataJob and DownloadMediaJob, run on the IO dispatcher.

/** The video API's answer for [url], or null when no answer could be read. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
suspend fun ViewModel.fetchMetadata(url: String): TTMetadata? =
    withContext(Dispatchers.IO, FetchMetadataJob(url, null) as suspend CoroutineScope.() -> TTMetadata?)

/** Downloads the media of [type] (0 play, 1 wmplay, 2 music) and posts progress and the result. */
@Suppress("UNCHECKED_CAST")
suspend fun downloadMedia(
    metadata: TTMetadata,
    url: String,
    type: Int,
    progress: MutableLiveData<*>?,
    result: MutableLiveData<*>?
) {
    withContext(Dispatchers.IO, DownloadMediaJob(metadata, url, type, progress, result, null) as suspend CoroutineScope.() -> Any?)
}
