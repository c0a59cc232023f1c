/*
 * Robolectric tests for the saved-video screens (the videos list, the history list in
 * SavedFragment, and DisplayActivity), all reading a fresh Room database through DownloadPrefs'
 * dao. save inserts rows straight into the database and writes a small file for each, and returns
 * them newest first. Room loads off the main thread, so settle alternates main-looper idling, a
 * forced measure and layout, and short sleeps until the list reaches a count. The videos list has
 * one leading row before its items, so row(i) reads adapter position i + 1.
 */
package app.download

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.saved.ui.RefreshResultCoroutine
import app.saved.ui.SavedFragment
import app.tiktok.data.TiktokData
import app.tiktok.query.DownloadPrefs
import app.util.AppContext
import clip.ClipboardHolder
import com.valderio.database.TiktokDatabase
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Author
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Data
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.MusicInfo
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata
import databinding.SavedVideosBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.display.DisplayActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import java.util.TimeZone
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class SavedListsTest {
    /**
     * Read on each use, since Robolectric creates a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity

    /**
     * Both are reset before the activity is built, so anything created from here opens a database
     * in this test's application.
     */
    @Before fun setUp() {
        AppContext.app = app
        TiktokDatabase.instance = null
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
    }

    /**
     * Closes the database this test opened so the next test's nulled instance starts clean.
     */
    @After fun tearDown() {
        TiktokDatabase.instance?.close()
    }

    /** Saves items as SaveVideoCoroutine does, each with a file; the url ends with its number. */
    private fun save(vararg types: Int, seconds: Int? = 0): List<TiktokData> {
        // Each argument is the saved type of one item, and its index i names the file, the url
        // ending and the title. For example, save(2, 0) stores ".../0" with type 2 and ".../1"
        // with type 0.
        val dao = DownloadPrefs.getTiktokDao(app)
        // All inserts run in one transaction, then every row is read back in the dao's
        // newest-first order, so the list's index 0 is the last type given.
        return io { dao.database.runInTransaction {
            types.forEachIndexed { i, type ->
                val file = File(app.filesDir, "$i.mp4").apply { writeText("video") }
                val metadata = TTMetadata(0, Data(author = Author(nickname = "author$i"), musicInfo = MusicInfo(duration = seconds), title = "title$i", duration = seconds))
                dao.insertionAdapter.insert(TiktokData("https://v.example/$i", type, metadata, file.path, 225))
            }
        }; dao.getDownloadedVideos(100_000, 0) }
    }

    /**
     * Room refuses queries on the main thread, which under Robolectric is the test's own thread,
     * so database work runs on Dispatchers.IO.
     */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }
    private fun savedNow() = io { DownloadPrefs.getTiktokDao(app).getDownloadedVideos(10, 0) }

    private fun <F : Fragment> show(fragment: F): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until the list settles on [count] items (Room loads off the main thread). */
    private fun settle(recycler: RecyclerView, count: () -> Int, expected: Int) {
        // At most 200 rounds, each advancing the looper 100 ms and sleeping 20 ms; the 480×800
        // layout is what binds rows, so view holders exist afterwards. With { -1 } and expected
        // -1, it returns after a single idle and layout.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            recycler.measure(exactly(480), exactly(800)); recycler.layout(0, 0, 480, 800)
            if (count() == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, count())
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    /**
     * Maps each loaded item to its url's last segment, which is the index it was saved under.
     */
    private fun SavedVideosFragment.urls() = (getAdapter().items as List<TiktokData>).map { it.tiktokUrl.substringAfterLast('/') }
    private val SavedVideosFragment.recycler get() = (binding as SavedVideosBinding).recycler
    private fun SavedVideosFragment.row(i: Int) = recycler.findViewHolderForAdapterPosition(i + 1) as VideoItemHolder

    /**
     * Types 2, 0, 2, 1 at indexes 0 to 3: the videos list keeps only the type-2 items (newest
     * first, "2" then "0"), while history shows all four.
     */
    @Test fun eachPageListsItsItemsNewestFirst() {
        save(2, 0, 2, 1)
        val videos = show(SavedVideosFragment())
        settle(videos.recycler, { videos.getAdapter().itemCount }, 2)
        assertEquals(listOf("2", "0"), videos.urls())

        val history = show(SavedFragment())
        settle(history.binding.recycler, { history.getAdapter().itemCount }, 4)
        assertEquals(listOf("3", "2", "1", "0"), (history.getAdapter().items as List<TiktokData>).map { it.tiktokUrl.substringAfterLast('/') })
    }

    /**
     * 75 seconds must read "01:15" in both lists even with the default zone 5h30 off UTC; the
     * default zone is JVM-wide, so it is restored in finally.
     */
    @Test fun rowsShowTheDurationWhateverTheZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")) // five and a half hours off UTC
        try {
            save(2, seconds = 75)
            val videos = show(SavedVideosFragment())
            settle(videos.recycler, { videos.getAdapter().itemCount }, 1)
            assertEquals("01:15", videos.row(0).durationText.text.toString())
            val history = show(SavedFragment())
            settle(history.binding.recycler, { history.getAdapter().itemCount }, 1)
            assertEquals("01:15", (history.binding.recycler.findViewHolderForAdapterPosition(0) as VideoItemHolder).durationText.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test fun historyStatusRowSitsBetweenTheItemsAndTheFooters() {
        save(2, 2)
        val history = show(SavedFragment())
        settle(history.binding.recycler, { history.getAdapter().itemCount }, 2)
        val rows = history.getLoadModule() // a page shorter than pageSize: the retry row (260) follows the items
        // Footers are keyed by view type, so one registered as 7 appears after the status row, at
        // position 3.
        rows.footers.put(7, PlaceholderHolder(View(activity), 0))
        assertEquals(listOf(-2001, 7), listOf(rows.getItemViewType(2), rows.getItemViewType(3)))
        val told = mutableListOf<String>()
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int) { told += "changed $start" }
            override fun onItemRangeInserted(start: Int, count: Int) { told += "inserted $start" }
            override fun onItemRangeRemoved(start: Int, count: Int) { told += "removed $start" }
        })
        rows.setState(259) // the end row in its place
        rows.retryViewHolder = null
        rows.setState(260) // no retry row to show: the row goes
        rows.setState(258) // the loading row comes
        // Each state change reaches observers as a single event at position 2: an in-place change,
        // then a removal, then an insertion.
        assertEquals(listOf("changed 2", "removed 2", "inserted 2"), told)
        assertEquals(-1001, rows.getItemViewType(2))
    }

    /**
     * smoothScrollBy leaves the list scrolling, and a refresh result delivered then must still
     * replace the adapter's items with the new page.
     */
    @Test fun refreshWhileTheListScrollsShowsTheNewPage() {
        save(2, 2)
        val history = show(SavedFragment())
        settle(history.binding.recycler, { history.getAdapter().itemCount }, 2)
        history.binding.recycler.smoothScrollBy(0, 200)
        assertTrue(history.binding.recycler.scrollState != RecyclerView.SCROLL_STATE_IDLE)
        val page = Ref.ObjectRef<ArrayList<TiktokData>>().apply { element = ArrayList(save(2)) }
        // RefreshResultCoroutine is a suspend block over a CoroutineScope that reads its page from
        // the Ref; here it runs directly inside runBlocking, with page index 0.
        runBlocking { (RefreshResultCoroutine(history, 0, page, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
        assertEquals(page.element, history.getAdapter().items)
    }

    /**
     * 1003 items: the first load stops at 1000, and scrolling to position 1000 (the last row,
     * after the leading one) and then reporting an idle scroll state loads the last 3.
     */
    @Test fun secondPageLoadsOnScrolling() {
        save(*IntArray(1003) { 2 })
        val videos = show(SavedVideosFragment())
        settle(videos.recycler, { videos.getAdapter().itemCount }, 1000)
        videos.recycler.scrollToPosition(1000)
        settle(videos.recycler, { -1 }, -1)
        videos.scrollListener.onScrollStateChanged(videos.recycler, RecyclerView.SCROLL_STATE_IDLE)
        settle(videos.recycler, { videos.getAdapter().itemCount }, 1003)
    }

    /**
     * Selection mode starts from the menu; rows 0 and 2 are items "2" and "0", so only item "1"
     * and its file must remain.
     */
    @Test fun deletingTwoSelectedRemovesThemAndTheirFiles() {
        val saved = save(2, 2, 2)
        val videos = show(SavedVideosFragment())
        settle(videos.recycler, { videos.getAdapter().itemCount }, 3)
        videos.onOptionsItemSelected(RoboMenuItem(R.id.menu_select))
        settle(videos.recycler, { -1 }, -1)
        videos.row(0).checkBox.performClick()
        videos.row(2).checkBox.performClick()
        assertEquals(2, videos.selectedCount)
        (videos.binding as SavedVideosBinding).deleteButton.performClick()
        settle(videos.recycler, { videos.getAdapter().itemCount }, 1)
        assertEquals(listOf("1"), videos.urls())
        val left = savedNow()
        assertEquals(listOf(saved[1].tiktokUrl), left.map { it.tiktokUrl })
        assertEquals(listOf(false, true, false), saved.map { File(it.localMediaPath).exists() })
    }

    /**
     * The option button opens a sheet whose posted work runs during the 1 s idle; its copy entry
     * must put the url both on the system clipboard and in ClipboardHolder.
     */
    @Test fun sheetCopiesTheLink() {
        save(2)
        val videos = show(SavedVideosFragment())
        settle(videos.recycler, { videos.getAdapter().itemCount }, 1)
        videos.row(0).optionButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sheet_copy_link).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("https://v.example/0", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("https://v.example/0", ClipboardHolder.lastText)
    }

    /**
     * Clicking an item with its file present starts DisplayActivity with the item under "data";
     * with the file deleted, nothing starts and the item leaves both the list and the database.
     */
    @Test fun openingAnItemShowsItOrDropsItWhenItsFileIsGone() {
        val saved = save(2, 2)
        val videos = show(SavedVideosFragment())
        settle(videos.recycler, { videos.getAdapter().itemCount }, 2)
        videos.row(0).itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DisplayActivity::class.java.name, started.component!!.className)
        assertEquals(saved[0], started.getSerializableExtra("data"))

        File(saved[1].localMediaPath).delete()
        videos.row(1).itemView.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity == null)
        settle(videos.recycler, { videos.getAdapter().itemCount }, 1)
        assertEquals(listOf("1"), videos.urls())
        assertFalse(savedNow().any { it.tiktokUrl == saved[1].tiktokUrl })
    }

    /**
     * The display page shows the item's author and title on a black toolbar, and plays its file
     * path at once.
     */
    @Test fun displayShowsTheItemAndPlaysItsFile() {
        val item = save(2)[0]
        val intent = android.content.Intent(app, DisplayActivity::class.java).putExtra("data", item)
        val display = Robolectric.buildActivity(DisplayActivity::class.java, intent).setup().get()
        assertEquals(Color.BLACK, (display.toolbar.background as ColorDrawable).color)
        assertEquals("author0", display.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        assertEquals("title0", display.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        val player = display.findViewById<StyledPlayerView>(R.id.player_view).player!!
        assertEquals(item.localMediaPath, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        // a page closed before its video starts, then another: the closed page's player is released, not handed on
        val closed = Robolectric.buildActivity(DisplayActivity::class.java, intent).create()
        val released = closed.get().findViewById<StyledPlayerView>(R.id.player_view).player
        // Only create() ran, so the page is destroyed before its video started.
        closed.destroy()
        val next = Robolectric.buildActivity(DisplayActivity::class.java, intent).create().get()
        assertNotSame(released, next.findViewById<StyledPlayerView>(R.id.player_view).player)
    }
}
