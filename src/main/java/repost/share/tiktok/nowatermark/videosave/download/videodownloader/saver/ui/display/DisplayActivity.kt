/*
 * Plays one saved video full screen and offers toolbar actions on it. onCreate reads the
 * TiktokData from the intent and takes an ExoPlayer from the shared PlayerHolder pool, or builds
 * one. It binds that player to the player view, starts the local file, and fills the author card.
 * The detail layout is visible only for type 2 items. The menu shares or opens the local file,
 * copies the link or title, or opens the link in a browser. onPause and onResume toggle
 * playWhenReady without releasing the player, and onDestroy releases the bound player.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.display

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.util.AppContext
import app.base.BaseActivity
import clip.ClipboardHolder
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valderio.admob.AdsManager
import remote.RemoteConfig
import app.tiktok.data.TiktokData
import databinding.ActivityDisplayBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import playback.PlayerHolder
import pool.PooledPlayerListener
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import util.KtUtil
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

class DisplayActivity : BaseActivity() {
    /**
     * Inflated on the first read of binding, which happens in onCreate after super.onCreate.
     */
    private val bindingLazy = lazy {
        ActivityDisplayBinding.inflate(layoutInflater)
    }


    private val mainHandlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }
    override fun getBackgroundColor(): Int {
        return Color.BLACK
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    private val binding: ActivityDisplayBinding by bindingLazy

    /**
     * Set once in onCreate. The menu actions read it and pass null on when a field is missing.
     */
    var tiktokData: TiktokData? = null

    /**
     * Added in onCreate and removed in onDestroy. onPlayerError has no body, so a playback error
     * leaves the page as it is.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (RemoteConfig.config.showDisplayPageAd) {
            AdsManager.tryShowAd(this)
        }

        addToContainer(binding.adsContainer)

        // The launching intent must carry a TiktokData under "data"; the cast throws if the extra
        // is missing or of another type.
        val extra = intent.getSerializableExtra("data") as TiktokData
        this.tiktokData = extra

        binding.playerView.visibility = View.VISIBLE

        // Shared player pool: reuse an idle player, otherwise create a new one
        if (PlayerHolder.instance == null) {
            // The second null check inside the lock stops two threads from each installing a
            // holder. maxPlayers is 1 on API 26 and below, and 2 above.
            synchronized(PlayerHolder::class.java) {
                if (PlayerHolder.instance == null) {
                    val newHolder = PlayerHolder()
                    newHolder.activePlayers = CopyOnWriteArrayList()
                    newHolder.idlePlayers = ConcurrentLinkedQueue()
                    newHolder.maxPlayers = if (Build.VERSION.SDK_INT <= 26) 1 else 2
                    PlayerHolder.instance = newHolder
                }
            }
        }
        val holder = PlayerHolder.instance!!
        val idlePlayers = holder.idlePlayers
        val player: ExoPlayer
        // An idle player is moved to the active list; a newly built one goes there too (it is in
        // use, not free for another page) and is tracked by PooledPlayerListener.
        if (idlePlayers.size > 0) {
            // poll takes the head of the FIFO queue, so the player that has been idle longest is
            // reused first.
            player = idlePlayers.poll() as ExoPlayer
            holder.activePlayers.add(player)
        } else {
            val newPlayer = ExoPlayer.Builder(this)
                .setLooper(Looper.getMainLooper())
                .build()
            holder.activePlayers.add(newPlayer)
            newPlayer.addListener(PooledPlayerListener(holder, newPlayer, this))
            player = newPlayer
        }

        binding.playerView.player = player

        player.addListener(playerListener)

        // A null tiktokData also compares unequal to 2, so the foreground is cleared in every case
        // except type 2.
        if (this.tiktokData?.type != 2) {
            binding.playerView.foreground = null
        }

        this.tiktokData?.run {
            // With no local path, nothing is loaded and the player stays idle.
            this.localMediaPath?.let {
                player.setMediaItem(MediaItem.fromUri(it))
                player.prepare()
                player.play()
            }
            this.metadata?.data?.run {
                Glide.with(this@DisplayActivity)
                    .load(this.author?.avatar)
                    .into(binding.cardView.avatarView)
                binding.cardView.titleView.text = this.title
                binding.cardView.nicknameView.text = this.author?.nickname
            }


            // Uses the same test as the foreground: the layout is visible only when type is
            // exactly 2.
            binding.detailLayout.visibility = if (this.type != 2) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }
        setToolbarTitle("")
        toolbar.setBackgroundColor(Color.BLACK)

        // Toolbar custom back image
        var drawable =
            ContextCompat.getDrawable(this@DisplayActivity, R.drawable.arrow_back_24px)
        // Tints the back arrow white so it shows on the black toolbar set above; the !! throws if
        // the resource can't be loaded.
        drawable!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

        supportActionBar!!.setHomeAsUpIndicator(drawable)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.display_page_menu, menu)

        menu?.run {
            for (i in 0 until this.size()) {
                val item = this.getItem(i)
                val menuIcon = item.icon
            }
        }

        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Every branch falls through to super.onOptionsItemSelected, and its result is returned. This
     * also applies to the home button and to ids not listed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {

                KtUtil.shareVideo(this, tiktokData?.localMediaPath)
            }

            R.id.download -> {
                try {
                    KtUtil.openWith(this, "video/*", tiktokData?.localMediaPath)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // Copies the link under the localized Copy_Link label. A null tiktokUrl puts a null
            // text on the clipboard, and ClipboardHolder.lastText is set to null as well.
            R.id.copyLink -> {

                val url = tiktokData?.tiktokUrl

                val phrase = AppContext.getString(R.string.Copy_Link)

                // Gets a handle to the clipboard service.
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Creates a new text clip to put on the clipboard
                val clip = ClipData.newPlainText(phrase, url)

                clipboard.setPrimaryClip(clip)

                val message = getString(R.string.Copied_Successfully)
                // This code already runs on the main thread. Launching on Dispatchers.Main shows
                // the toast on a later dispatch rather than at once.
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@DisplayActivity, message, Toast.LENGTH_SHORT).show()
                }

                ClipboardHolder.lastText = url

            }
            // Same steps as copyLink, but with the video title and the fixed "text" label.
            R.id.copyTitle -> {

                val description = tiktokData?.metadata?.data?.title

                // Gets a handle to the clipboard service.
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Creates a new text clip to put on the clipboard
                val clip = ClipData.newPlainText("text", description)

                clipboard.setPrimaryClip(clip)

                val message = getString(R.string.Copied_Successfully)
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@DisplayActivity, message, Toast.LENGTH_SHORT).show()
                }

                ClipboardHolder.lastText = description
            }

            R.id.openLink -> {

                KtUtil.browser(this, tiktokData?.tiktokUrl)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Removes the listener and releases the player before super.onDestroy. The view's player is
     * then cleared so it no longer holds the released instance.
     */
    override fun onDestroy() {
        binding.playerView.player?.removeListener(playerListener)
        binding.playerView.player?.release()
        binding.playerView.player = null

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Pauses without releasing, so playback resumes from the same position in onResume; the
        // delayed start of onResume is dropped, so it can't start playback in the background.
        mainHandlerLazy.value.removeCallbacksAndMessages(null)
        binding.playerView.player?.playWhenReady = false

    }

    public override fun onResume() {
        super.onResume()

        // Playback is requested at once and requested again 500 ms later. onPause drops the
        // delayed request if the page leaves first.
        mainHandlerLazy.value.postDelayed(
            {
                binding.playerView.player?.playWhenReady = true
            },
            500L
        )
        binding.playerView.player?.playWhenReady = true


    }
}
