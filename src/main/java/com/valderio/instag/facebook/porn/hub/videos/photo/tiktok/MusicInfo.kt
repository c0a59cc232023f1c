/*
 * Gson model for the music_info object nested in Data, describing a video's soundtrack.
 */
package com.valderio.instag.facebook.porn.hub.videos.photo.tiktok

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MusicInfo(
    @SerializedName("album") val album: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("original") val original: Boolean? = null,
    @SerializedName("play") val play: String? = null,
    @SerializedName("title") val title: String? = null
) : Serializable
