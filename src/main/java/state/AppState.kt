package state

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.tiktok.data.TiktokData
import com.google.firebase.analytics.FirebaseAnalytics
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.display.DisplayActivity
import java.io.File

/** The app's shared state: the analytics instance that BasicApp sets, and the loader flag. */
object AppState {
    @JvmField
    var analytics: FirebaseAnalytics? = null

    @JvmField
    var loading: Boolean = false

    /** Whether the saved item's file is still there (its media uri opens, or its file exists). */
    @JvmStatic
    fun exists(context: Context?, item: TiktokData): Boolean {
        // A saved item without a stored path counts as gone.
        val path = item.localMediaPath ?: return false
        val uri = Uri.parse(path)
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return File(uri.path ?: path).exists()
        return try {
            // A content uri counts only if it opens for reading, and the descriptor is closed at
            // once. A null context or any failure gives false.
            context?.contentResolver?.openFileDescriptor(uri, "r")?.use { true } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /** Opens the saved item in DisplayActivity; false, opening nothing, when its file is gone. */
    @JvmStatic
    fun tryOpen(context: Context?, item: TiktokData): Boolean {
        if (context == null || !exists(context, item)) return false
        val intent = Intent(context, DisplayActivity::class.java).putExtra("data", item)
        // Starting an activity from a non-activity context needs a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
