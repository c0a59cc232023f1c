/*
 * Robolectric tests for fetching video metadata, downloading media and keeping download history,
 * run against the VideoApiServer that VideoApiRule starts on a temporary folder. setUp stores
 * 50,000 seeded random bytes as 7301.mp4, the file the server serves for the test link.
 * downloadMedia writes the file under TiktokConfig's download path, publishes it into MediaStore
 * and reports through progress and result LiveData, which are read after idling the main looper.
 * History is written through the dao and looked up by url and saved type.
 */
package app.tiktok

import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.tiktok.data.TiktokData
import app.tiktok.query.DownloadPrefs
import app.tiktok.query.savedByUrl
import app.tiktok.query.savedTypeTwoByUrl
import app.tiktok.query.savedTypeZeroByUrl
import app.ui.Downloader
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.random.Random
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.GlobalConfig

@RunWith(RobolectricTestRunner::class)
class TiktokJobsTest {
    @get:Rule val api = VideoApiRule()
    private val folder get() = api.folder
    private val server get() = api.server
    private val link = "https://www.tiktok.com/@someone/video/7301"
    /**
     * The fixed seed gives the same bytes on every run, so a failing comparison is reproducible.
     */
    private val video = Random(1).nextBytes(50_000)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        File(folder.root, "7301.mp4").writeBytes(video)
    }

    private fun fetch(): TTMetadata? = runBlocking { Downloader.getTTMetadata(link, null) }

    /**
     * The play address points back at the test server's media path, and an unknown link yields the
     * API's error answer unchanged.
     */
    @Test fun fetchesMetadataOfALinkOrTheErrorAnswerOfAnUnknownOne() {
        val metadata = fetch()!!
        assertEquals(0, metadata.code)
        assertEquals(server.url() + "media/7301.mp4", metadata.data!!.play)
        assertEquals("someone", metadata.data!!.author!!.uniqueId)
        // the API's answer for a link it can't parse is handed on as it is: code -1, no data
        assertEquals(TTMetadata(-1, null), runBlocking { Downloader.getTTMetadata("$link/404", null) })
    }

    /**
     * A key other than the server's gives null from fetchMetadata; an anonymous ViewModel is
     * enough to call it.
     */
    @Test fun keyThatDoesNotDecryptGivesNoMetadata() {
        GlobalConfig(key = "not the key").fillTikConfig()
        assertNull(runBlocking { object : ViewModel() {}.fetchMetadata(link) })
    }

    @Test fun downloadsVideoToMediaStoreAndKeepsItInHistory() {
        val published = object : ByteArrayOutputStream() { // the first row Robolectric's resolver inserts is id 1
            var privateCopy: ByteArray? = null // the file under TiktokConfig's download path, while it is published
            // Snapshots the private file at the moment publishing closes the stream, before the
            // job removes it.
            override fun close() { privateCopy = File(TiktokConfig.INSTANCE.downloadPath, "7301.mp4").readBytes(); super.close() }
        }
        shadowOf(app.contentResolver).registerOutputStream(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), published)
        val posted = mutableListOf<ParseProgress>()
        // LiveData keeps only the last value, so every posted progress value is recorded here as
        // well.
        val progress = object : MutableLiveData<ParseProgress>() {
            override fun postValue(value: ParseProgress?) { posted += value!!; super.postValue(value) }
        }
        val result = MutableLiveData<TTMetadataWrap>()
        runBlocking { downloadMedia(fetch()!!, link, 0, progress, result) }
        shadowOf(Looper.getMainLooper()).idle()

        val wrap = result.value!!
        assertEquals(ParseProgress("100", true), progress.value)
        assertEquals("content://media/external/video/media/1", wrap.localMediaPath)
        assertTrue(posted.size > 2) // a value per block read, then the final one
        // The last read reports "100.00" not yet done, and the final post reports "100" done.
        assertEquals(listOf(ParseProgress("100.00", false), ParseProgress("100", true)), posted.takeLast(2))
        assertArrayEquals(video, published.privateCopy)
        assertArrayEquals(video, published.toByteArray())
        // After publishing, the private copy must be gone, leaving the MediaStore entry as the
        // only copy.
        assertFalse(File(TiktokConfig.INSTANCE.downloadPath, "7301.mp4").exists())

        // saved as SaveVideoCoroutine saves it, then found by its url and type
        val dao = DownloadPrefs.getTiktokDao(app)
        runBlocking(Dispatchers.IO) {
            dao.database.runInTransaction {
                dao.insertionAdapter.insert(TiktokData(wrap.tiktokUrl, wrap.savedType, wrap.metadata, wrap.localMediaPath, 225))
            }
        }
        // downloadMedia was called with type 0, so the type-0 lookup finds the row and the type-2
        // lookup does not.
        assertEquals(wrap.localMediaPath, runBlocking { savedTypeZeroByUrl(link) }!!.localMediaPath)
        assertNull(runBlocking { savedTypeTwoByUrl(link) })
    }

    @Test fun failedDownloadIsTriedRetryCountTimesAndPostsTheFailure() {
        // the download path's parent is missing and the job makes only its last level, so the file can't be written
        TiktokConfig.INSTANCE.downloadPath = File(folder.root, "missing/Tiktok_Picture").path
        val result = MutableLiveData<TTMetadataWrap>()
        val metadata = fetch()!!
        runBlocking { downloadMedia(metadata, link, 0, null, result) }
        shadowOf(Looper.getMainLooper()).idle()

        // Each of the retryCount attempts fetches the media again, so the server counts exactly
        // that many requests.
        assertEquals(TiktokConfig.INSTANCE.retryCount, server.mediaRequests())
        assertEquals(TTMetadataWrap(null, 0, null, null, 15), result.value)

        // a media address the server answers with an error status (404): the error page is no download
        TiktokConfig.INSTANCE.downloadPath = File(app.filesDir, "Tiktok_Picture").path
        File(folder.root, "7301.mp4").delete()
        val missing = MutableLiveData<TTMetadataWrap>()
        runBlocking { downloadMedia(metadata, link, 0, null, missing) }
        shadowOf(Looper.getMainLooper()).idle()
        // mediaRequests is cumulative, so a second full round of retries brings it to twice
        // retryCount.
        assertEquals(2 * TiktokConfig.INSTANCE.retryCount, server.mediaRequests())
        assertEquals(TTMetadataWrap(null, 0, null, null, 15), missing.value)
        assertEquals(emptyList<String>(), File(TiktokConfig.INSTANCE.downloadPath).list()?.toList().orEmpty()) // saved nowhere
    }

    /**
     * Items with the same link and kind are equal whatever their id, metadata or path, so a set
     * keeps one; a default item equals itself but not another default item.
     */
    @Test fun anItemIsOneByItsLinkAndKind() {
        val stored = TiktokData(link, 2, fetch(), "/a.mp4", 225).apply { id = 7 }
        val shown = TiktokData(link, 2, null, null, 225)
        assertEquals(setOf(stored), hashSetOf(stored, shown))
        val blank = TiktokData() // empty link: equal to no other item, but to itself
        assertTrue(mutableListOf(blank).remove(blank))
        assertFalse(blank == TiktokData())
    }

    @Test fun historyPagesNewestFirstAndDeletes() {
        val dao = DownloadPrefs.getTiktokDao(app)
        val metadata = fetch()!!
        // Three rows are read as pages of 2 from offsets 0 and 2: newest first, so the first page
        // holds 3 and 2, the second holds 1 with its metadata intact.
        val pages = runBlocking(Dispatchers.IO) {
            for (i in 1..3) dao.insertionAdapter.insert(TiktokData("$link$i", 2, metadata, null, 225))
            listOf(dao.getDownloadedVideos(2, 0), dao.getDownloadedVideos(2, 2))
        }
        assertEquals(listOf("${link}3", "${link}2"), pages[0].map { it.tiktokUrl })
        assertEquals(listOf("${link}1"), pages[1].map { it.tiktokUrl })
        assertEquals(metadata, pages[1][0].metadata)

        // Deleting the single row and then the first page's list leaves no rows.
        runBlocking(Dispatchers.IO) { dao.delete(pages[1][0]); dao.delete(pages[0]) }
        assertNull(runBlocking { savedByUrl("${link}1") })
        assertEquals(0, runBlocking(Dispatchers.IO) { dao.getDownloadedVideos(10, 0) }.size)
    }
}
