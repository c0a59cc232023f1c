package prefs

import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences

/** The app's "valderio" preferences, opened once by whoever needs them first. */
object Prefs {
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    /**
     * The application context keeps no activity alive. The first result is cached, and setting
     * sharedPreferences to null (as the tests do) makes the next call open it again.
     */
    @JvmStatic
    fun get(context: Context): SharedPreferences =
        sharedPreferences ?: context.applicationContext.getSharedPreferences("valderio", 0).also { sharedPreferences = it }

    /** What getClipboardText gives when the clipboard holds no text. */
    const val DEFAULT_SOURCE = ""

    /** The text on the clipboard (a link the user copied), or [DEFAULT_SOURCE]. */
    @JvmStatic
    fun getClipboardText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        // No clip, or a clip without items, gives DEFAULT_SOURCE instead of reading item 0.
        if (clip == null || clip.itemCount == 0) return DEFAULT_SOURCE
        // coerceToText also turns a uri or intent item into text; only the first item is read.
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: DEFAULT_SOURCE
    }
}
