package app.tiktok

import app.tiktok.standin.VideoApiServer
import app.util.AppContext
import com.valderio.database.TiktokDatabase
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig
import java.io.File
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.GlobalConfig

/**
 * A test's video API: the stand-in serving [folder] with the tests' key, the app pointed at it, and a
 * history database of the test's own.
 */
class VideoApiRule : ExternalResource() {
    val folder = TemporaryFolder()
    lateinit var server: VideoApiServer

    override fun before() {
        // The folder is created before the server, which serves files from it.
        folder.create()
        val app = RuntimeEnvironment.getApplication()
        // the key the native library stand-in hands out (the tests' own, set in pom.xml), as the app's config holds it
        GlobalConfig().fillTikConfig()
        server = VideoApiServer("test-key", folder.root)
        // The app is pointed at the server before any test fetches.
        TiktokConfig.INSTANCE.apiUrl = server.url()
        AppContext.app = app
        // Dropping the instance keeps a test from seeing history rows from an earlier one. after()
        // closes whichever instance this test opened.
        TiktokDatabase.instance = null
        TiktokConfig.INSTANCE.downloadPath = File(app.filesDir, "Tiktok_Picture").path
    }

    override fun after() {
        server.close()
        TiktokDatabase.instance?.close()
        folder.delete()
    }
}
