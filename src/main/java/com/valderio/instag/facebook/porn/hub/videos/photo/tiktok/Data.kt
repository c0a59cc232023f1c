/*
 * Holds one video record that Gson parses from JSON: counts, media URLs, an Author and a
 * MusicInfo. Every class in the tree is Serializable, so the whole record can be passed as one
 * object.
 */
package com.valderio.instag.facebook.porn.hub.videos.photo.tiktok

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Annotated fields map snake_case keys to camelCase properties and default to null. Duration has
 * no annotation, so Gson matches it by property name, and it starts at 0 rather than null.
 */
@Keep
data class Data(
    @SerializedName("author") val author: Author? = null,
    @SerializedName("aweme_id") val awemeId: String? = null,
    @SerializedName("comment_count") val commentCount: Int? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("create_time") val createTime: Int? = null,
    @SerializedName("digg_count") val diggCount: Int? = null,
    @SerializedName("download_count") val downloadCount: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("music") val music: String? = null,
    @SerializedName("music_info") val musicInfo: MusicInfo? = null,
    @SerializedName("origin_cover") val originCover: String? = null,
    @SerializedName("play") val play: String? = null,
    @SerializedName("play_count") val playCount: Int? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("share_count") val shareCount: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("wmplay") val wmplay: String? = null,
    var duration: Int? = 0
) : Serializable
