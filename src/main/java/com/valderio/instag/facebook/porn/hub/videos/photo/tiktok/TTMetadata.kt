package com.valderio.instag.facebook.porn.hub.videos.photo.tiktok

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The video API's answer for one link: code 0 means the link was resolved and data holds the video.
 * It is stored as JSON in the download history.
 */
@Keep
data class TTMetadata(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("data") val data: Data? = null
) : Serializable
