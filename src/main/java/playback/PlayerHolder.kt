package playback

import com.google.android.exoplayer2.ExoPlayer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/** The shared pool of video players (DisplayActivity): players in use and players free to reuse. */
class PlayerHolder {
    /**
     * Whoever builds the pool sets both lists; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activePlayers: CopyOnWriteArrayList<ExoPlayer>
    lateinit var idlePlayers: ConcurrentLinkedQueue<ExoPlayer>
    var maxPlayers = 1

    companion object {
        @JvmStatic
        var instance: PlayerHolder? = null
    }
}
