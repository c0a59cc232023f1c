/*
 * Reloads the first page of saved videos at offset 0 on the IO dispatcher, then clears the
 * swipe-to-refresh indicator once that load returns.
 */
package app.download

import databinding.SavedVideosBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshCoroutine(owner: SavedVideosFragment) {
    val offset = 0
    withContext(Dispatchers.IO) { loadPageCoroutine(owner, owner.pageSize, offset) }
    (owner.binding as SavedVideosBinding).swipeRefresh.isRefreshing = false
}
