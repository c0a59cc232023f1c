package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Reads links out of web pages. */
object WebPageLinks {
    /** The video link an "inbox.html" share page leads to: the first video link in the page, or null. */
    suspend fun getUrlFromHtml(url: String): String? = withContext(Dispatchers.IO) {
        try {
            val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
            html?.let { Regex("https://www\\.tiktok\\.com/@[^\"'\\s?]+/video/\\d+").find(it)?.value }
        } catch (e: Exception) {
            null
        }
    }
}
