package remote

import app.core.GsonHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.GlobalConfig

/**
 * Holds the current GlobalConfig: the defaults until the remote config's "global_config" JSON is
 * activated, then that JSON parsed. Each new config also fills TiktokConfig.
 */
object RemoteConfig : OnCompleteListener<Boolean> {
    @JvmField
    val defaultGlobalConfig = GlobalConfig()

    @JvmField
    var config: GlobalConfig = defaultGlobalConfig

    val version get() = config.version
    val onlyShowOne get() = config.onlyShowOne
    val admobFirst get() = config.admobFirst
    val useApplovinHomeAd get() = config.useApplovinHomeAd

    fun client(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** Parses the active "global_config"; an empty or broken value keeps the defaults. */
    fun update() {
        // Gson returns null for an empty string and throws on broken JSON; both cases end at the
        // defaults.
        config = try {
            GsonHolder.getGson().fromJson(client().getString("global_config"), GlobalConfig::class.java)
        } catch (e: Exception) {
            null
        } ?: defaultGlobalConfig
        // This also runs for the defaults, so TiktokConfig is filled even when the remote value is
        // unusable.
        config.fillTikConfig()
    }

    /**
     * update runs whether the fetch succeeded or not, and reads whatever values are active.
     */
    override fun onComplete(task: Task<Boolean>) {
        update()
    }
}
