/*
 * Handles the two selection controls of the saved-videos list. Type 0 is a select-all checkbox: it
 * marks or clears every adapter item, then updates the fragment's selected count and options menu.
 * Any other type deletes the marked items: it launches DeleteSelectedTask on the IO dispatcher
 * with the collected items and file paths, then removes the same items from the adapter list,
 * notifying each removal.
 */
package app.download

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.lifecycle.lifecycleScope
import app.tiktok.data.TiktokData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class SelectionClickListener(private val owner: SavedVideosFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val cb = v as AppCompatCheckedTextView
                // toggle runs first, so isChecked below reads the new state.
                cb.toggle()
                (owner.getAdapter().items as List<TiktokData>).forEach {
                    it.deleteSelected = cb.isChecked
                }
                // Checking sets the count to every item in the adapter, and unchecking sets it to
                // zero.
                owner.selectedCount = if (cb.isChecked) {
                    owner.getAdapter().itemCount
                } else {
                    0
                }
                // The menu is rebuilt so it reflects the new selected count.
                owner.activity?.invalidateOptionsMenu()
                if (owner.getAdapter().itemCount > 0) owner.getAdapter().notifyItemRangeChanged(
                    0,
                    owner.getAdapter().itemCount
                )
            }

            else -> {
                val selection = ArrayList<TiktokData>()
                val mediaPaths = ArrayList<String>()
                (owner.getAdapter().items as List<TiktokData>).forEach { item ->
                    if (item.deleteSelected == true) {
                        selection.add(item)
                        item.localMediaPath?.let { mediaPaths.add(it) }
                    }
                }
                // The task receives its own lists, so removing items from the adapter below does
                // not change what it deletes.
                owner.lifecycleScope.launch(Dispatchers.IO, block = DeleteSelectedTask(owner, selection, mediaPaths, null) as suspend CoroutineScope.() -> Unit)
                val iterator = (owner.getAdapter().items as MutableList<TiktokData>).iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // The index is read before removal, so it is the item's current position when
                    // notifyItemRemoved runs. For example, removing positions 1 and 3 of five
                    // items reports 1, then 2.
                    val index = owner.getAdapter().items.indexOf(item)
                    if (item.deleteSelected == true) {
                        iterator.remove()
                        owner.getAdapter().notifyItemRemoved(index)
                    }
                }
            }
        }
    }
}
