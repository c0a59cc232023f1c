package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * Intents for a saved file or link: share the file, open it in another app, open a link in the
 * browser or in the video app. A saved file's path is a media uri (content:// or file://) or a
 * plain path.
 */
object KtUtil {
    private fun uriOf(path: String): Uri = Uri.parse(path).let { if (it.scheme == null) Uri.fromFile(File(path)) else it }

    private fun Context.start(intent: Intent) {
        // Outside an activity, startActivity needs a new task.
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    @JvmStatic
    fun shareVideo(context: Context, path: String?) {
        path ?: return
        val send = Intent(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_STREAM, uriOf(path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null title leaves the chooser's title to the system.
        context.start(Intent.createChooser(send, null))
    }

    /** Opens the file in an app that views [mimeType]; throws when no app can. */
    @JvmStatic
    fun openWith(context: Context, mimeType: String, path: String?) {
        path ?: return
        context.start(Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(path), mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    @JvmStatic
    fun browser(context: Context, url: String?) {
        url ?: return
        // This throws ActivityNotFoundException when no app handles the link; within this object
        // only openTikTokApp catches that.
        context.start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the link in the video app; false when it is not installed or there is no link. */
    @JvmStatic
    fun openTikTokApp(context: Context, url: String?): Boolean {
        url ?: return false
        return try {
            // Bound to one package, so when that app is missing the start throws instead of
            // falling back to a browser; the exception becomes false.
            context.start(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.zhiliaoapp.musically"))
            true
        } catch (e: Exception) {
            false
        }
    }
}
