/*
 * Runs the whole app once on a given link and reports what happened. It prepares a media folder
 * and points the app's API URL at a local VideoApiServer. It launches the splash screen with the
 * link, picks the first item if the metadata dialog asks, and waits for the history entry. The
 * published gallery bytes go to target/start/saved.mp4. Then each tab is selected, laid out at
 * 1080 x 1920, drawn to a PNG, and its visible texts are printed.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.tiktok.query.savedByUrl
import app.tiktok.standin.VideoApiServer
import app.ui.DownloadFragment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.splash.SplashActivity
import java.io.File
import java.time.Duration
import kotlin.random.Random

/**
 * Starts the app with a link, as README's "Start" tells (not a test: a plain `mvn test` leaves it out):
 * `mvn test -Dtest=StartApp -Dstart.link=LINK [-Dstart.media=DIR]`. The video API stand-in serves DIR
 * (by default target/start/media, holding a generated ID.mp4 for the link's ID) with the tests' key
 * that Surefire hands the app; the launcher intent carries the link as the `tiktok_url` extra.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 phone screen
class StartApp {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The same polling as in the tests, but with a 30 s limit. A failure names what was awaited
     * and the last toast text.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "StartApp: no $what (last message: ${ShadowToast.getTextOfLatestToast()})" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    private fun texts(view: View): List<String> = when {
        // getGlobalVisibleRect returns false for a view with no part on screen, so hidden and
        // off-screen views both give nothing.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are visited by index, so the texts come out in the order the layout holds them.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun start() {
        val link = System.getProperty("start.link") ?: error("give the link: -Dstart.link=https://...")
        val media = System.getProperty("start.media")?.let(::File) ?: File("target/start/media").apply {
            mkdirs()
            // The ID is the part after the last slash, once the query or fragment is cut off and
            // trailing slashes are trimmed. For .../video/7301?lang=en that gives 7301.mp4, filled
            // with 100,000 seeded random bytes.
            File(this, link.split('?', '#')[0].trimEnd('/').substringAfterLast('/') + ".mp4").writeBytes(Random(1).nextBytes(100_000))
        }
        val app = RuntimeEnvironment.getApplication()
        // The file is deleted first so that its length reflects only this run. mkdirs creates
        // target/start.
        val saved = File("target/start/saved.mp4").apply { parentFile.mkdirs(); delete() }
        // the gallery entry the app makes for the video gets its bytes here
        shadowOf(app.contentResolver).registerOutputStream(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), saved.outputStream())
        idle()
        // use closes the server when the block ends, even if a wait fails. The app's API URL is
        // set before any screen starts.
        VideoApiServer("test-key", media).use { server ->
            com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig.INSTANCE.apiUrl = server.url()
            println("StartApp: video API stand-in at ${server.url()} serving ${media.absolutePath}")
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity::class.java).putExtra("tiktok_url", link)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            // The main screen is built from the intent the splash screen started, so the
            // tiktok_url extra reaches it.
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            idle()
            val tab = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
            println("StartApp: the Download tab got ${tab.binding.sv.query}")
            // Either the dialog appears, for a mode that asks, or the history already holds the
            // link, for a mode that downloads straight away.
            waitFor("metadata") { tab.metadataDialog.isInitialized() || runBlocking { savedByUrl(link) } != null }
            if (tab.metadataDialog.isInitialized() && tab.metadataDialog.value.isShowing) {
                println("StartApp: the download mode asks; choosing the first item")
                tab.metadataDialog.value.findViewById<View>(R.id.no_watermark)!!.performClick()
            }
            // Done when the load view reports success and the history holds the entry.
            waitFor("download") { tab.binding.loadView.data?.result == true && runBlocking { savedByUrl(link) } != null }
            val item = runBlocking { savedByUrl(link) }
            println("StartApp: history item: $item")
            println("StartApp: file: ${item?.localMediaPath} (${saved.length()} bytes, copied to ${saved.absolutePath})")

            // each tab in turn: what it shows, and a screenshot
            for ((name, item) in listOf("download" to R.id.nav_download, "saved" to R.id.nav_saved, "settings" to R.id.nav_settings)) {
                main.binding.bottomNavigation.selectedItemId = item
                idle()
                val root = main.window.decorView
                // Measured and laid out by hand at exactly 1080 x 1920 px. The configured
                // qualifiers give 360 x 640 dp at xxhdpi, which is 3 px per dp, so the bitmap
                // covers the full screen.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
                // NATIVE graphics mode makes this draw real pixels into the bitmap.
                root.draw(Canvas(bitmap))
                val png = File("target/start/$name.png")
                // PNG is lossless, so the quality value 100 has no effect.
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("StartApp: the $name tab shows: ${texts(root).joinToString(" | ")}")
                println("StartApp: screenshot of the $name tab: ${png.absolutePath}")
            }
        }
    }
}
