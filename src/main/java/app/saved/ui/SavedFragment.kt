package app.saved.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.room.RoomSQLiteQuery
import app.base.BaseFragment
import app.download.PlaceholderHolder
import app.download.VideoAdapter
import app.recycler.HeaderFooterAdapter
import app.tiktok.data.TiktokData
import app.tiktok.data.TiktokDataQueryCallable
import app.tiktok.query.DownloadPrefs
import app.util.AppContext
import com.valderio.base.ui.view.AgentStaggeredGridLayoutManager
import databinding.SavedVideosBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import kotlin.jvm.internal.Ref

/**
 * The first saved tab: the history of every download, newest first, a page at a time (the rows'
 * icon tells the quality). Pull to refresh reloads it; the loading row at the end loads the next
 * page (ItemRefreshListener); tapping a row opens the item, or drops it when its file is gone.
 */
class SavedFragment : BaseFragment<SavedVideosBinding>() {
    @JvmField
    val pageSize = 20
    private lateinit var adapter: VideoAdapter
    private lateinit var loadModule: HeaderFooterAdapter

    fun getAdapter() = adapter

    fun getLoadModule() = loadModule

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SavedVideosBinding =
        SavedVideosBinding.inflate(inflater, container, false)

    override fun initAdapter() {
        // Starts empty, and loadHistoryPage fills it a page at a time.
        adapter = VideoAdapter(requireContext(), 1, ArrayList<TiktokData>())
        adapter.itemClickListener = ItemRefreshListener(this)
        // The recycler gets this wrapper rather than the adapter, so the loading, retry and end
        // rows can follow the items.
        loadModule = HeaderFooterAdapter(adapter)
        loadModule.loadingViewHolder = PlaceholderHolder(row(R.layout.layout_list_loading), 3)
        loadModule.retryViewHolder = PlaceholderHolder(row(R.layout.layout_list_footer), 1)
        loadModule.endViewHolder = PlaceholderHolder(row(R.layout.layout_list_empty), 2)
        loadModule.footerListener = ItemRefreshListener(this)
        binding.recycler.adapter = loadModule
    }

    /**
     * Inflated against the recycler so it gets the recycler's layout params, but it is not
     * attached to it.
     */
    private fun row(layout: Int) = layoutInflater.inflate(layout, binding.recycler, false)

    override fun initView(view: View): View {
        binding.swipeRefresh.setOnRefreshListener(ItemRefreshListener(this))
        // Two columns. initAdapter runs after this, so the layout manager is already set when the
        // adapter is made.
        binding.recycler.layoutManager = AgentStaggeredGridLayoutManager(2)
        return view
    }

    override fun getTitle(): String = AppContext.getString(R.string.lbl_tab_history)
}

/** Reads the history page at [offset] and shows it (RefreshResultCoroutine: offset 0 replaces the list). */
suspend fun loadHistoryPage(host: SavedFragment, offset: Int) {
    // A Ref holds the page so the main-thread block receives the list read on IO.
    val page = Ref.ObjectRef<ArrayList<TiktokData>>()
    // The query runs off the main thread, as Room requires.
    page.element = withContext(Dispatchers.IO) {
        val dao = DownloadPrefs.getTiktokDao(AppContext.getAppContext())
        // Newest first by id. With 20 rows per page, offset 40 reads the third page, rows 41 to
        // 60.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM TiktokData order by TiktokData.id desc limit ? offset ?", 2)
        query.bindLong(1, host.pageSize.toLong())
        query.bindLong(2, offset.toLong())
        @Suppress("UNCHECKED_CAST")
        TiktokDataQueryCallable(dao, query, 0).call() as ArrayList<TiktokData>
    }
    // The list is touched only on the main thread, after the read has returned.
    withContext(Dispatchers.Main, RefreshResultCoroutine(host, offset, page, null) as suspend CoroutineScope.() -> Any?)
}
