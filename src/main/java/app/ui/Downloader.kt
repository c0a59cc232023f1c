package app.ui

import app.tiktok.FetchMetadataJob
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The metadata lookup DownloadFragment calls: FetchMetadataJob on the IO dispatcher. */
object Downloader {
    /** The API request carries no cookie, so [cookie] is not sent. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun getTTMetadata(url: String, cookie: String?): TTMetadata? =
        withContext(Dispatchers.IO, FetchMetadataJob(url, null) as suspend CoroutineScope.() -> TTMetadata?)
}
