/*
 * Holds the fields read from one push message; every field is nullable and defaults to null.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.noti

import androidx.annotation.Keep

@Keep
data class NotiMessageInfo(
    var title: String? = null,
    var imageUrl: String? = null,
    var body: String? = null,
    var channelId: String? = null,

    var tiktokUrl: String? = null


)
