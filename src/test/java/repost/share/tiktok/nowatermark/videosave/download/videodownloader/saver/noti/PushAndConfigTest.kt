/*
 * Robolectric tests that drive the app from outside. A push is built as a RemoteMessage and handed
 * to MyFirebaseMessagingService, and a tap on the posted notification is followed through main
 * screen, splash and main screen again. JSON pushed into remote config is then read by the
 * download tab and the splash. The tests share static app state (NotificationSettings, Launcher,
 * AdsManager, TiktokConfig, the remote-config values), so each test sets what it relies on first.
 * startUp idles before every test, and backToDefaults closes the video server, empties the config
 * values and idles again, so one test's config does not reach the next.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.noti

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.notify.NotificationSettings
import app.tiktok.standin.VideoApiServer
import app.ui.DownloadFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.messaging.RemoteMessage
import com.valderio.admob.AdsManager
import databinding.ActivitySplashBinding
import launcher.Launcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.RemoteConfig
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.splash.SplashActivity
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushAndConfigTest {
    /**
     * A fresh folder for each test, deleted afterwards; it holds the files the video server
     * answers from.
     */
    @get:Rule val folder = TemporaryFolder()
    private val link = "https://www.tiktok.com/@someone/video/7301"
    private val app get() = RuntimeEnvironment.getApplication()
    private var server: VideoApiServer? = null
    /**
     * A getter, so it is read anew on each use and lists what the shadow NotificationManager holds
     * at that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before fun startUp() = idle() // BasicApp's first fetchAndActivate answer

    @After fun backToDefaults() {
        server?.close()
        FirebaseRemoteConfig.setServerValues(emptyMap<String, Any>())
        FirebaseRemoteConfig.pushUpdate(emptyMap<String, Any>())
        idle()
    }

    /**
     * Advances the paused main looper's clock by 20 ms and runs every task due by then, so posted
     * work completes before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Keys without the gcm. prefix land in the message's data map, and gcm.n.image becomes the
     * notification image.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundleOf("gcm.n.title" to "New video", "gcm.n.body" to "Tap to save", *data)))

    private fun pushConfig(json: String) {
        FirebaseRemoteConfig.pushUpdate(mapOf("global_config" to json))
        idle()
    }

    @Test fun tappedMessageOpensTheMainScreenWhichDownloadsItsLink() {
        // The server knows a link when ID.mp4 exists, ID being the link path's last part, here
        // 7301.
        File(folder.root, "7301.mp4").writeBytes(ByteArray(1000))
        server = VideoApiServer("test-key", folder.root)
        com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig.INSTANCE.apiUrl = server!!.url()
        NotificationSettings.notiEnable = true
        // The image file is never written, so the notification must still post without its
        // picture.
        push("tiktok_url" to link, "gcm.n.image" to File(folder.root, "missing.png").toURI().toString())

        val posted = notifications.single()
        assertEquals("google_play", posted.channelId)
        assertEquals("New video", posted.extras.getString("android.title"))
        val tapped = shadowOf(posted.contentIntent).savedIntent
        assertEquals(link, tapped.getStringExtra("tiktok_url"))

        Launcher.ready = false // a fresh process: the main screen goes through the splash first
        // With Launcher.ready false the main screen hands over to the splash; each step's started
        // intent feeds the next activity built.
        val toSplash = shadowOf(Robolectric.buildActivity(MainActivity::class.java, tapped).create().get()).nextStartedActivity
        val toMain = shadowOf(Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()).nextStartedActivity
        assertEquals(link, toMain.getStringExtra("tiktok_url"))
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
        assertEquals(link, tab.binding.sv.query.toString())
        val end = System.currentTimeMillis() + 10_000
        // The metadata comes over real HTTP off the main thread, so this polls for up to 10 s of
        // wall time; isInitialized is checked first so polling never creates the dialog itself.
        while (!(tab.metadataDialog.isInitialized() && tab.metadataDialog.value.isShowing)) {
            check(System.currentTimeMillis() < end) { "no metadata" }
            idle()
            Thread.sleep(10)
        }
    }

    @Test fun noNotificationWhileTheSwitchIsOff() {
        NotificationSettings.notiEnable = false
        push("tiktok_url" to link)
        assertTrue(notifications.isEmpty())
    }

    @Test fun pushedConfigWithoutHomeAdLeavesTheAdCardHidden() {
        pushConfig("""{"show_home_ad": false}""")
        assertEquals(false, RemoteConfig.config.showHomePageAd)
        // Ads are switched on, so a hidden card can only come from the pushed show_home_ad.
        AdsManager.initialized = true
        AdsManager.adsEnabled = true
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = BaseFragment.newInstance(DownloadFragment::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertEquals(View.GONE, tab.binding.adContainer.adCard.visibility)
        assertEquals(View.VISIBLE, tab.binding.placeholderContainer.layout.visibility)
    }

    @Test fun retiredVersionShowsOnlyTheButtonToTheNewApp() {
        pushConfig("""{"version": {"version_code": -1, "force_goto_new_app": "market://details?id=new.app"}}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash must start nothing on its own; only its button opens the store link.
        assertNull(shadowOf(splash).nextStartedActivity)
        (splash.binding.value as ActivitySplashBinding).button.performClick()
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=new.app", opened.dataString)
    }
}
