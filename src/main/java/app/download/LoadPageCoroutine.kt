/*
 * Reads one page of downloaded videos from the view model's DAO and marks each item with the
 * fragment's current selecting flag. It then hands the page and its offset to LoadPageTask on the
 * main dispatcher.
 */
package app.download

import app.tiktok.data.TiktokData
import app.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun loadPageCoroutine(owner: SavedVideosFragment, limit: Int, offset: Int) {
    // The list is wrapped in a Ref so LoadPageTask receives this same page object.
    val page = Ref.ObjectRef<ArrayList<TiktokData>>()
    page.element = (owner.viewModel.value as MainViewModel).dao.getDownloadedVideos(limit, offset)
    page.element.forEach {
        it.deletable = owner.selecting
    }
    withContext(Dispatchers.Main, LoadPageTask(owner, offset, page, null) as suspend CoroutineScope.() -> Any?)
}
