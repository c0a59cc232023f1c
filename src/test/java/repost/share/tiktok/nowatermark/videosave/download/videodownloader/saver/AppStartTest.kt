/*
 * Smoke-tests start-up and navigation in one run. The splash activity must hand over to
 * MainActivity, and the intent it started is used to build the main screen. From there the test
 * walks the bottom navigation, the pager and the back press. It shows the confirm and remove-ads
 * dialogs and checks the saved tab's child pages. Finally it opens three secondary screens and a
 * DisplayActivity that is given a history item in the "data" extra.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver

import android.content.Intent
import android.os.Looper
import app.billing.BillingManager
import app.billing.RemoveAdsDialog
import app.download.SavedVideosFragment
import app.tiktok.query.ConfirmDialog
import org.robolectric.shadows.ShadowDialog
import app.main.TabsFragment
import app.saved.ui.SavedFragment
import app.tiktok.data.TiktokData
import app.ui.DownloadFragment
import app.ui.SettingsFragment
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Author
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Data
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.display.DisplayActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help.HelpActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.settingsmode.ModeSettingsActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.splash.SplashActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.web.WebActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launcherOpensMainScreenAndEachScreenOpens() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's application class must be BasicApp, which Robolectric creates before the
        // test body runs.
        assertTrue(app is BasicApp)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen is expected to start MainActivity during setup. Reusing that intent
        // gives the main screen the same extras.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        // the bottom navigation brings each tab to the front
        val pages = listOf<Pair<Int, Class<*>>>(R.id.nav_download to DownloadFragment::class.java, R.id.nav_saved to TabsFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java)
        for ((item, page) in pages) {
            main.binding.bottomNavigation.selectedItemId = item
            idle()
            // Among the three page classes, exactly one fragment may be resumed. single fails if a
            // neighbouring tab stays resumed too.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed && it.javaClass in pages.map { p -> p.second } }
            assertEquals(page, shown.javaClass)
        }
        // the pager keeps the bottom navigation in step, and back moves one tab left
        main.binding.viewPager.currentItem = 1
        idle()
        assertEquals(R.id.nav_saved, main.binding.bottomNavigation.selectedItemId)
        // A back press on a page other than the first is expected to move one page left, not close
        // the activity.
        main.onBackPressed()
        idle()
        assertEquals(0, main.binding.viewPager.currentItem)
        assertEquals(R.id.nav_download, main.binding.bottomNavigation.selectedItemId)
        // The two dialogs are only checked to build and show over the main screen.
        ConfirmDialog(main).show()
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmDialog)
        BillingManager.showDialog(main)
        assertTrue(ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog() is RemoveAdsDialog)
        // the saved tab holds its two pages
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single()
        val inner: List<Class<*>> = tabs.childFragmentManager.fragments.map { it.javaClass }
        // Which child the saved tab holds depends on the page its pager created, so either class
        // is accepted. The failure message lists what was found.
        assertTrue(inner.toString(), SavedFragment::class.java in inner || SavedVideosFragment::class.java in inner)
        for (screen in listOf<Class<out android.app.Activity>>(HelpActivity::class.java, ModeSettingsActivity::class.java, WebActivity::class.java)) {
            // isShown is true only for a visible view attached to a window, so each screen must
            // get through setup as far as resume.
            assertTrue(Robolectric.buildActivity(screen).setup().get().window.decorView.isShown)
        }
        // A 16-byte file in filesDir gives the history item a path that exists.
        val file = File(app.filesDir, "1.mp4").apply { writeBytes(ByteArray(16)) }
        val item = TiktokData("https://www.tiktok.com/@someone/video/1", 0,
            TTMetadata(0, Data(author = Author(nickname = "someone"), title = "a title")), file.path, 0)
        val display = Robolectric.buildActivity(DisplayActivity::class.java,
            Intent(app, DisplayActivity::class.java).putExtra("data", item)).setup().get()
        // The item travels through the intent's "data" extra, and the activity must read back the
        // same URL.
        assertEquals(item.tiktokUrl, display.tiktokData!!.tiktokUrl)
    }
}
