/*
 * Latest-version data nested in GlobalConfig; defaults fill absent JSON keys, and versionName and
 * versionDes feed the upgrade text from GlobalConfig.getDescription.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VersionConfig(
    @SerializedName("force_goto_new_app")
    val forceGotoNewApp: String = "",
    @SerializedName("version_code")
    val versionCode: Int = 64,
    @SerializedName("version_name")
    var versionName: String = "2.5.3",
    @SerializedName("version_des")
    var versionDes: String = ""
)
