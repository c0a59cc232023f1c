/*
 * After a short delay, reads the clipboard text through Prefs. When the text contains "tiktok" or
 * "douyin", it shows the first page, submits the text as the search query and clears the system
 * clipboard.
 */
package app.tiktok.query

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.widget.SearchView
import app.util.AppContext
import kotlinx.coroutines.delay
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import prefs.Prefs

suspend fun MainActivity.checkClipboard() {
    delay(500)
    val clipboardContent = Prefs.getClipboardText(AppContext.getAppContext())
    // Text equal to Prefs.DEFAULT_SOURCE is treated as no clipboard text.
    val isClipboardEmpty = clipboardContent == Prefs.DEFAULT_SOURCE
    if (isClipboardEmpty) return

    // The match is a case-sensitive substring check.
    if (clipboardContent.contains("tiktok") || clipboardContent.contains("douyin")) {
        binding.viewPager.setCurrentItem(0)
        val searchView = findViewById<SearchView>(R.id.sv)
        searchView?.setQuery(clipboardContent, true)

        val clipboardManager = AppContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            // Replaces the clip with empty text; any failure is only printed.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
