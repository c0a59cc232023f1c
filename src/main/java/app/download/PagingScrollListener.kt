/*
 * Asks the adapter wrapper to load more when scrolling stops with the last item fully visible. It
 * acts only while the wrapper's state is 258, and in that case it calls updateStatus(258) again.
 */
package app.download

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PagingScrollListener(private val owner: SavedVideosFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any other wrapper state, or a scroll that is still dragging or settling, ends the check
        // here.
        if (owner.getAdapterWrap().state != 258 || newState != RecyclerView.SCROLL_STATE_IDLE) return
        var last = -1
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val listLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            last = listLayoutManager.findLastCompletelyVisibleItemPosition()
        } else if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
            val listLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
            val positions = listLayoutManager.findLastCompletelyVisibleItemPositions(null)
            // A staggered grid reports one position per span, and the largest is taken as the last
            // one. For example, [7, 9] gives 9. A span with no fully visible item reports
            // RecyclerView.NO_POSITION.
            last = positions.max()
        }
        val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
        val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
        val scrollState = recyclerView.scrollState
        // For example, with 20 items, last must be 19. An empty list has itemCount 0 and needs
        // last == -1, but its visibleItemCount of 0 rejects it.
        val more =
            visibleItemCount > 0 && last == totalItemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE
        // The last item is fully visible: let the wrapper start loading the next page
        if (more) {
            owner.getAdapterWrap().updateStatus(258)
        }
    }
}
