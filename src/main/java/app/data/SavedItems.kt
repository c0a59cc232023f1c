package app.data

import android.content.Context
import app.tiktok.data.TiktokData
import app.tiktok.query.savedTypeOneByUrl
import app.tiktok.query.savedTypeTwoByUrl
import app.tiktok.query.savedTypeZeroByUrl
import kotlinx.coroutines.runBlocking

/** The download history asked about one item. */
object SavedItems {
    /** Whether [item]'s link is in the history with the item's type (the lookup runs on the IO dispatcher). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isDownloaded(context: Context, item: TiktokData): Boolean = runBlocking {
        // Blocks the calling thread until the lookup returns. Any type other than 1 or 2 is looked
        // up as type 0.
        when (item.savedType) {
            1 -> savedTypeOneByUrl(item.tiktokUrl)
            2 -> savedTypeTwoByUrl(item.tiktokUrl)
            else -> savedTypeZeroByUrl(item.tiktokUrl)
        } != null
    }
}
