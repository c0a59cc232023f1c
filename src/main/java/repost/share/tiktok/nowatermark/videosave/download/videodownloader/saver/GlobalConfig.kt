/*
 * Describes the settings in the global_config remote value: ad switches, network retry and pinning
 * options, a key and the latest VersionConfig. Every property has a default, so Gson can use the
 * no-argument constructor and keep defaults for missing JSON keys. fillTikConfig pushes the
 * network fields into TiktokConfig, and getDescription builds an upgrade message.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig
import repost.share.tiktok.videosave.download.videodownloader.nativelib.CStringHelper

@Keep
data class GlobalConfig(
    @SerializedName("show_display_ad")
    val showDisplayPageAd: Boolean = true,
    @SerializedName("show_home_ad")
    val showHomePageAd: Boolean = true,
    @SerializedName("show_history_ad")
    val showHistoryPageAd: Boolean = true,
    @SerializedName("show_open_ad")
    val showOpenPageAd: Boolean = true,
    @SerializedName("retry_count")
    val retryCount: Int = 3,
    @SerializedName("ssl_pining")
    val sslPining: Boolean = true,
    @SerializedName("api_key")
    val key: String? = CStringHelper.encryptKey(),
    @SerializedName("show_browser_ad")
    val showBrowserPageAd: Boolean = true,
    @SerializedName("version")
    var version: VersionConfig = VersionConfig(),
    @SerializedName("onlyShowOne")
    val onlyShowOne: Boolean = true,
    @SerializedName("admobFirst")
    val admobFirst: Boolean = true,
    @SerializedName("useApplovinHomeAd")
    val useApplovinHomeAd: Boolean = false
) {
    /**
     * A null key leaves the key already held by TiktokConfig unchanged, while sslPining and
     * retryCount are overwritten on every call.
     */
    fun fillTikConfig() {
        TiktokConfig.INSTANCE.apply {
            sslPining = this@GlobalConfig.sslPining
            retryCount = this@GlobalConfig.retryCount
            this@GlobalConfig.key?.let {
                this.key = it
            }
        }
    }

    fun getDescription(): String {
        return "Has new version(${version.versionName}), please go to upgrade by google play.\n\nChangelog:\n${version.versionDes}"
    }
}
