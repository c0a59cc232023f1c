/*
 * Serves several click actions for a DownloadFragment from one listener type, choosing the action
 * by the caseIndex fixed at construction. Every branch works through the host's binding, so a
 * click must arrive while that binding exists.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.AppContext
import app.data.SavedItems
import state.AppState
import app.tiktok.data.TiktokData
import app.util.showToast
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R

/**
 * One instance is created per action; caseIndex selects the branch in onClick and never changes
 * afterwards.
 */
class ActionClickListener(
    private val host: DownloadFragment,
    private val caseIndex: Int,
) : View.OnClickListener {

    /**
     * Handles the click for the action selected by [caseIndex].
     */
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // The view is required here; a null view throws before the keyboard is hidden.
                with(view!!) {
                    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    // Flag 0 passes no hide condition; focus is cleared afterwards so the search
                    // view no longer holds it.
                    inputMethodManager.hideSoftInputFromWindow(
                        windowToken,
                        0)

                    host.binding.sv.clearFocus()
                }
            }
            1 -> {
                // When the load view holds no data, the click does nothing.
                host.binding.loadView.getData()?.let {
                    val item = TiktokData(
                        it.tiktokUrl,
                        it.savedType,
                        it.metadata,
                        it.localMediaPath, 225
                    )
                    /* the message is only shown for items that are not saved yet */
                    if (SavedItems.isDownloaded(AppContext.context, item).not()) {
                        host.context?.let { context ->
                            showToast(context, context.getString(R.string.search_bookmarked_item))
                        }
                    }
                }
            }
            2 -> host.binding.nativeAd.root.visibility = View.GONE
            3 -> {
                // The selection is reset with null, and the loading view is hidden in the same
                // click.
                AppContext.setSelection(host, null)
                host.binding.loadingView.visibility = View.GONE
            }
            else -> {
                // Clearing AppState.loading and hiding the loader is the default for unlisted
                // indexes.
                AppState.loading = false
                host.binding.loadingView.visibility = View.GONE
            }
        }
    }
}
