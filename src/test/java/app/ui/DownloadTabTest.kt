/*
 * Drives the download tab under Robolectric. Each test adds a DownloadFragment to a bare
 * AppCompatActivity, feeds it links through the search view or through checkConnectionAndDownload,
 * and steps the main looper until the fragment's state settles. The rule's folder holds video
 * files named by the link's ID, and the assertions expect both the shown metadata and the
 * published bytes to come from those files. MediaStore output streams registered on the shadow
 * content resolver catch what the app writes to the gallery. setUp puts the ad singletons into a
 * non-paying user's state before every test, so the ad tests count shown interstitials from zero.
 */
package app.ui

import app.tiktok.VideoApiRule
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.adsInitCoroutine
import app.ads2.ApplovinAdLoader
import app.base.BaseFragment
import app.tiktok.query.AdEntity
import app.tiktok.query.savedTypeZeroByUrl
import databinding.TiktokMetadataBinding
import com.applovin.sdk.AppLovinSdk
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.MobileAds
import com.valderio.admob.AdsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.random.Random
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.TiktokMetadataView

@RunWith(RobolectricTestRunner::class)
class DownloadTabTest {
    /**
     * A JUnit rule, so its folder and server exist before setUp runs and are torn down after each
     * test.
     */
    @get:Rule val api = VideoApiRule()
    private val folder get() = api.folder
    private val server get() = api.server
    /**
     * The last path segment, 7301, is the ID: setUp writes 7301.mp4 for it, and the dialog's title
     * is expected to be these four digits.
     */
    private val link = "https://www.tiktok.com/@someone/video/7301"
    /**
     * Seeded, so the same 50,000 bytes come out on every run and can be compared byte for byte
     * with what the app publishes.
     */
    private val video = Random(1).nextBytes(50_000)
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        File(folder.root, "7301.mp4").writeBytes(video)
        // the ads as the splash screen leaves them for a user who has not paid
        AdsManager.initialized = true
        AdsManager.adsEnabled = true
        // Emptied so that loaders kept by an earlier test in the same JVM do not carry over into
        // this one.
        AdsManager.homeAdLoaders.clear()
        MobileAds.failLoads = false
        // Dispatchers.Main posts to the main looper, which Robolectric keeps paused, so this
        // coroutine makes progress only when the idle() after it steps the looper.
        GlobalScope.launch(Dispatchers.Main) { adsInitCoroutine(app, AdsManager.INSTANCE) }
        idle()
        // The interstitial flag on each AppLovin loader and the shared shownAds list are reset, so
        // the counts in homeAdShowsAndEverySecondDownloadAnInterstitial start at zero.
        AdsManager.getAdProviders().filterIsInstance<ApplovinAdLoader>().forEach { it.interstitialShown = false }
        synchronized(AppLovinSdk.shownAds) { AppLovinSdk.shownAds.clear() }
    }

    @After fun tearDown() {
        // failLoads is global, so the failure forced by the house-ad test is switched off again
        // before the next test.
        MobileAds.failLoads = false
    }

    /**
     * Advances the paused main looper by 20 ms of fake clock and runs every task due in that
     * window; tasks delayed further stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls what() until it returns true. Between tries it steps the looper and sleeps 10 ms of
     * real time, so work off the main thread can progress. After 10 s of wall clock it fails with
     * "timed out".
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    private fun openTab(): DownloadFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = BaseFragment.newInstance(DownloadFragment::class.java)
        // commitNow attaches the fragment at once, so its binding exists when openTab returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Two links go the whole way: typed, submitted, a quality chosen in the metadata dialog, bytes
     * published to MediaStore. Then the first link is sent again after its file is gone.
     */
    @Test fun typedLinksEndInHistoryWithTheirFilesAndARepeatIsRecognised() {
        // Seeded with 2, so these bytes differ from the first video's.
        val second = Random(2).nextBytes(40_000)
        File(folder.root, "7302.mp4").writeBytes(second)
        val fragment = openTab()
        val dialog = fragment.metadataDialog
        // Types the url without submitting, clicks download, then waits until the dialog shows and
        // the fragment is no longer downloading. It returns the binding of the TiktokMetadataView
        // inside the dialog.
        fun submit(url: String): TiktokMetadataBinding {
            fragment.binding.sv.setQuery(url, false)
            fragment.binding.btDownload.performClick()
            // isInitialized is checked first because reading value on a Lazy would create the
            // dialog.
            waitFor { dialog.isInitialized() && dialog.value.isShowing && !fragment.downloading }
            idle()
            return dialog.value.findViewById<TiktokMetadataView>(R.id.tiktokView)!!.binding
        }
        // Index 0 pairs .../7301 with video. Index 1 pairs .../7302, made by dropping the last
        // character and adding 2, with second.
        listOf(link to video, "${link.dropLast(1)}2" to second).forEachIndexed { i, (url, bytes) ->
            val published = ByteArrayOutputStream()
            // The gallery rows are expected to get IDs 1 and 2 in order, so round i registers its
            // stream under the external video URI ending in i + 1 before the download starts.
            shadowOf(app.contentResolver).registerOutputStream(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("${i + 1}").build(), published)
            val shown = submit(url)
            assertEquals("someone", shown.textAuthor.text.toString())
            assertEquals(url.takeLast(4), shown.textTitle.text.toString())

            dialog.value.findViewById<View>(R.id.no_watermark_hd)!!.performClick()
            // Waits until the load view reports this round's url with result true, which marks
            // this download as finished.
            waitFor { fragment.binding.loadView.data?.let { it.tiktokUrl == url && it.result } == true }
            assertArrayEquals(bytes, published.toByteArray())
            // After a real download the dialog closes. Compare this with the repeat below, where
            // the dialog stays open.
            assertFalse(dialog.value.isShowing)
        }
        // Each link's type-zero history entry must point at the content URI that was registered
        // for its round.
        listOf(link, "${link.dropLast(1)}2").forEachIndexed { i, url ->
            assertEquals("content://media/external/video/media/${i + 1}", runBlocking { savedTypeZeroByUrl(url) }!!.localMediaPath)
        }

        // the same link again: its metadata comes from the history (the API no longer knows it), and the
        // kind already saved is only named as downloaded
        File(folder.root, "7301.mp4").delete()
        assertEquals("7301", submit(link).textTitle.text.toString())
        dialog.value.findViewById<View>(R.id.no_watermark_hd)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.title_downloaded) }
        assertTrue(dialog.value.isShowing)
        assertTrue(fragment.binding.loadView.data!!.tiktokUrl.endsWith("7302")) // no download started
    }

    /**
     * Every refusal is reported by a toast. refused runs the check, steps the looper and returns
     * the latest toast text.
     */
    @Test fun eachRefusedRequestShowsItsMessageAndStartsNothing() {
        val fragment = openTab()
        fun refused(url: String) = fragment.checkConnectionAndDownload(url).also { idle() }.let { ShadowToast.getTextOfLatestToast() }
        // A blank input gives enter_link_alert, a link without a scheme gives valid_link_alert,
        // and a well-formed link to another host gets the literal "url is invalid".
        assertEquals(app.getString(R.string.enter_link_alert), refused("  "))
        assertEquals(app.getString(R.string.valid_link_alert), refused("www.tiktok.com/@someone/video/7301"))
        assertEquals("url is invalid", refused("https://example.com/video/7301"))
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be restored. Setting it to null makes the app
        // see no connection.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        assertEquals(app.getString(R.string.enter_internet_alert), refused(link))
        connectivity.setActiveNetworkInfo(network)
        // None of the four refusals started a download or created the metadata dialog.
        assertFalse(fragment.downloading)
        assertFalse(fragment.metadataDialog.isInitialized())

        fragment.checkConnectionAndDownload(link) // the first request runs ...
        // No looper step has run yet, so downloading is set synchronously inside
        // checkConnectionAndDownload.
        assertTrue(fragment.downloading)
        assertEquals(app.getString(R.string.wait_until_processing), refused(link)) // ... the second is refused
        waitFor { !fragment.downloading }
        // No item was chosen in the dialog, so the link has no saved entry of type zero.
        assertNull(runBlocking { savedTypeZeroByUrl(link) })
    }

    @Test fun homeAdShowsAndEverySecondDownloadAnInterstitial() {
        val fragment = openTab()
        assertEquals(View.VISIBLE, fragment.binding.adContainer.adCard.visibility)
        val template = fragment.binding.adContainer.adTemplate as TemplateView
        // The loaded ad is recognised by the text that the template's first child starts with.
        assertTrue((template.getChildAt(0) as TextView).text.startsWith("Placeholder ad"))

        // The example.com links are refused as invalid, as the test above shows, yet the second
        // call still shows an interstitial. The count therefore follows calls to
        // checkConnectionAndDownload, not finished downloads.
        fragment.checkConnectionAndDownload("https://example.com/1")
        assertEquals(0, AppLovinSdk.shownAds.size)
        fragment.checkConnectionAndDownload("https://example.com/2")
        assertEquals(1, AppLovinSdk.shownAds.size)
    }

    @Test fun failedHomeAdGivesTheHouseAdWhichOpensTheStoreOnce() {
        // With every AdMob load failing, the fragment falls back to the house ad view.
        MobileAds.failLoads = true
        val fragment = openTab()
        val house = fragment.binding.nativeAd
        val first = fragment.houseAds.value[0]
        assertEquals(View.VISIBLE, house.root.visibility)
        assertEquals(first.title, house.title.text.toString())

        house.root.performClick()
        // nextStartedActivity takes the intent that the click started: a VIEW of a store URL
        // ending in id=<packageName>.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("id=" + first.packageName))
        // AdEntity's first delegated property is passed as the KProperty so that clickedPref's
        // getValue can be called directly. A true value means the click was recorded.
        assertTrue(first.clickedPref.getValue(AdEntity.`$$delegatedProperties`[0]) as Boolean)
    }

    @Test fun afterAPurchaseNoAdShows() {
        val fragment = openTab()
        // The test sets loadingLiveData on the activity-scoped MainViewModel to true to report a
        // finished purchase. After one looper step, adsEnabled must be off and both ad views gone.
        ViewModelProvider(fragment.requireActivity())[MainViewModel::class.java].loadingLiveData.value = true
        idle()
        assertFalse(AdsManager.adsEnabled)
        assertEquals(View.GONE, fragment.binding.adContainer.adTemplate.visibility)
        assertEquals(View.GONE, fragment.binding.nativeAd.root.visibility)
        // With ads on, two calls would have shown one interstitial. Here they show none.
        repeat(2) { fragment.checkConnectionAndDownload("https://example.com/$it") }
        assertEquals(0, AppLovinSdk.shownAds.size)
    }
}
