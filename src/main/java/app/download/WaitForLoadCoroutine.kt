/*
 * Loads the next page of saved videos once the fragment's first load has finished, starting at the
 * adapter's current item count.
 */
package app.download

import databinding.SavedVideosBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun waitForLoadCoroutine(owner: SavedVideosFragment) {
    // A running pull-to-refresh already reloads the list
    if ((owner.binding as SavedVideosBinding).swipeRefresh.isRefreshing) return
    // Polls every 100 ms and does not return while loaded stays false.
    while (!owner.loaded) delay(100)
    // For example, with 20 items shown, the next page starts at offset 20.
    val offset = owner.getAdapter().itemCount
    withContext(Dispatchers.IO) { loadPageCoroutine(owner, owner.pageSize, offset) }
}
