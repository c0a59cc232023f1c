/*
 * Gson model for the author object nested in a Data video record; Serializable so it travels with
 * Data.
 */
package com.valderio.instag.facebook.porn.hub.videos.photo.tiktok

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable and defaults to null when its key is absent.
 */
@Keep
data class Author(
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("unique_id") val uniqueId: String? = null
) : Serializable
