/*
 * Checks the ways a link reaches the download tab: shared text, a tiktok_url extra, ACTION_VIEW
 * data, and the clipboard on paste or resume. Each goes through a MainActivity built around the
 * given intent. askedFor waits for the metadata dialog, closes it and compares the search view's
 * text with the url, which is how most tests tell that a request started for exactly that link.
 * setUp writes 7301.mp4 and 7302.mp4 into the rule's folder and marks the launcher ready. tearDown
 * puts the download mode back to 0.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver

import app.tiktok.VideoApiRule
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.billing.BillingManager
import app.tiktok.query.ConfirmDialog
import app.tiktok.query.DownloadPrefs
import app.tiktok.query.savedTypeZeroByUrl
import app.ui.DownloadFragment
import kotlinx.coroutines.runBlocking
import launcher.Launcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The ways a link reaches the download tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class LinkWaysTest {
    @get:Rule val api = VideoApiRule()
    private val folder get() = api.folder
    private val server get() = api.server
    private val link = "https://www.tiktok.com/@someone/video/7301"
    private val app get() = RuntimeEnvironment.getApplication()
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)

    @Before fun setUp() {
        idle()
        File(folder.root, "7301.mp4").writeBytes(ByteArray(20_000) { it.toByte() })
        File(folder.root, "7302.mp4").writeBytes(ByteArray(10_000) { it.toByte() })
        Launcher.ready = true // the splash screen has run
    }

    @After fun tearDown() {
        DownloadPrefs.setDownloadMode(0)
    }

    /**
     * ms defaults to 20. The resume tests pass 600, so that work the activity posts with a delay
     * after resume gets to run.
     */
    private fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * setClass points whatever intent is given at MainActivity. The controller is returned so
     * tests can send newIntent and drive the lifecycle.
     */
    private fun open(intent: Intent = Intent()) =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().also { idle() }

    /**
     * The one DownloadFragment the main screen holds. single fails if there is none or more than
     * one.
     */
    private val MainActivity.tab get() = supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()

    /**
     * Dismissing the dialog without a choice ends the request. Waiting for downloading to clear
     * keeps the next request from being refused with wait_until_processing.
     */
    private fun DownloadFragment.askedFor(url: String): Boolean {
        waitFor { metadataDialog.isInitialized() && metadataDialog.value.isShowing }
        metadataDialog.value.dismiss()
        waitFor { !downloading }
        return binding.sv.query.toString() == url
    }

    @Test fun sharedTextIsDownloadedAsTheDownloadModeSays() {
        DownloadPrefs.setDownloadMode(3) // a mode that downloads without asking
        val main = open()
        // The pager is moved off the download tab, so the shared text must bring it back to index
        // 0.
        main.get().binding.viewPager.currentItem = 1
        idle()
        // newIntent hands the share to the running activity, as a share from another app would.
        main.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link))
        val tab = main.get().tab
        assertEquals(0, main.get().binding.viewPager.currentItem)
        assertEquals(link, tab.binding.sv.query.toString())
        waitFor { runBlocking { savedTypeZeroByUrl(link) } != null }
        // Reading value creates the dialog if the request never did, so this checks only that no
        // dialog is left showing.
        assertFalse(tab.metadataDialog.value.isShowing)
    }

    /**
     * Once the launch text has been handled and the field cleared, restarting the activity must
     * not submit it again.
     */
    @Test fun textSharedAtLaunchIsSentOnce() {
        DownloadPrefs.setDownloadMode(3)
        val main = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link))
        val tab = main.get().tab
        assertEquals(link, tab.binding.sv.query.toString())
        waitFor { runBlocking { savedTypeZeroByUrl(link) } != null && !tab.downloading }
        tab.binding.sv.setQuery("", false)
        main.pause().stop().restart().start().resume() // back from another app
        // 600 ms lets delayed work after resume run before the field is checked.
        idle(600)
        assertEquals("", tab.binding.sv.query.toString())
    }

    @Test fun linkExtraAndViewDataEachStartTheRequest() {
        val main = open(Intent().putExtra("tiktok_url", link)) // as the splash screen forwards it
        assertTrue(main.get().tab.askedFor(link))
        // The ?lang=en query stays part of the link placed in the search view.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$link?lang=en")))
        assertTrue(main.get().tab.askedFor("$link?lang=en"))
        main.newIntent(Intent().putExtra("tiktok_url", "https://www.tiktok.com/@someone/video/7302"))
        assertTrue(main.get().tab.askedFor("https://www.tiktok.com/@someone/video/7302"))

        // "discount_50" is not a link. It opens the ConfirmDialog and connects billing instead of
        // starting a request.
        main.newIntent(Intent().putExtra("tiktok_url", "discount_50"))
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmDialog)
        assertTrue(BillingManager.connected)
    }

    /**
     * Paste only fills the field and empties the clipboard. On resume, the clipboard is submitted
     * only when it holds a link, and it is emptied then too.
     */
    @Test fun copiedLinkIsPastedOrSubmittedOnResume() {
        val main = open()
        val tab = main.get().tab
        clipboard.setPrimaryClip(ClipData.newPlainText("", link))
        tab.binding.btPaste.performClick()
        assertEquals(link, tab.binding.sv.query.toString())
        assertFalse(tab.downloading) // filled, not sent
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text)

        clipboard.setPrimaryClip(ClipData.newPlainText("", "some other text"))
        main.pause().resume()
        idle(600)
        // Text that is not a link stays on the clipboard and starts nothing.
        assertEquals("some other text", clipboard.primaryClip!!.getItemAt(0).text)
        assertFalse(tab.downloading)

        clipboard.setPrimaryClip(ClipData.newPlainText("", "$link?lang=en"))
        main.pause().resume()
        idle(600)
        assertTrue(tab.askedFor("$link?lang=en"))
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
