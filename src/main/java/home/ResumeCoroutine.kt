package home

import app.tiktok.query.checkClipboard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity

/** The coroutine MainActivity.onResume launches: a link copied to the clipboard goes to the download tab. */
class ResumeCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on every resume, so a link still on the clipboard is checked each time the screen comes
     * back.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.checkClipboard()
}
