package pool

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import playback.PlayerHolder

/**
 * Keeps a pooled player in the right list: while it plays it is active, not free for another
 * page; when it stops it leaves the active list; a player that failed leaves the pool.
 */
class PooledPlayerListener(private val holder: PlayerHolder, private val player: ExoPlayer, context: Context) :
    Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // A playing player must not be handed to another page, so it leaves the idle queue
            // first. addIfAbsent keeps it listed once when the callback repeats.
            holder.idlePlayers.remove(player)
            holder.activePlayers.addIfAbsent(player)
        } else {
            // A stopped player is not put back in the idle queue here.
            holder.activePlayers.remove(player)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // A failed player leaves both lists, so the pool does not hand it out again.
        holder.idlePlayers.remove(player)
        holder.activePlayers.remove(player)
    }
}
