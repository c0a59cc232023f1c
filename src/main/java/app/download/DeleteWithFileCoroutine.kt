/*
 * Removes a saved video in three steps. It deletes the row through the Room DAO, then runs
 * SheetCancelCoroutine on the main dispatcher with the listener, item and holder, and finally
 * deletes the local media file if a path is recorded. The shared database instance is built here
 * if nothing has set it yet.
 */
package app.download

import android.view.View
import androidx.room.Room
import app.saved.ui.SheetCancelCoroutine
import app.util.MediaFiles
import callbacks.ItemListener
import com.valderio.database.TiktokDatabase
import app.tiktok.data.TiktokData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteWithFileCoroutine(
    view: View,
    item: TiktokData,
    listener: ItemListener,
    holder: VideoItemHolder
) {
    val context = view.context
    // Lazily builds the shared database on first use, checked again inside the lock.
    if (TiktokDatabase.instance == null) {
        synchronized(TiktokDatabase::class.java) {
            if (TiktokDatabase.instance == null) TiktokDatabase.instance = Room.databaseBuilder(
                context.applicationContext,
                TiktokDatabase::class.java,
                "tiktok_download"
            ).build()
        }
    }

    // The two null checks above leave instance set by this point.
    val db = TiktokDatabase.instance!!
    db.getTiktokDao().delete(item)
    // The row delete has finished before this main-thread block runs, and the file is removed only
    // after the block returns.
    withContext(Dispatchers.Main, SheetCancelCoroutine(listener, item, holder, null) as suspend CoroutineScope.() -> Any?)


    // Items with a null or empty localMediaPath have no file, so for them only the database row is
    // deleted.
    if (!item.localMediaPath.isNullOrEmpty()) {
        val paths = ArrayList<String>()
        item.localMediaPath?.let {
            paths.add(it)
        }
        MediaFiles.delete(paths)
    }
}
