/*
 * Checks that the shared Gson from GsonHolder maps a metadata API response onto TTMetadata,
 * including snake_case keys such as unique_id, music_info and play_count landing on uniqueId,
 * musicInfo and playCount.
 */
package app.core

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata
import org.junit.Assert.assertEquals
import org.junit.Test

class GsonHolderTest {
    @Test
    fun parsesAMetadataResponseIntoTTMetadata() {
        val json = """{"code":0,"msg":"success","data":{"id":"7301","title":"a dance","play":"https://v/7301.mp4",
            "author":{"unique_id":"someone","nickname":"Some One"},"music_info":{"title":"a song","original":true},
            "play_count":12}}"""
        val metadata = GsonHolder.getGson().fromJson(json, TTMetadata::class.java)
        assertEquals(0, metadata.code)
        val data = metadata.data!!
        assertEquals("7301", data.id)
        assertEquals("https://v/7301.mp4", data.play)
        assertEquals("someone", data.author!!.uniqueId)
        assertEquals(true, data.musicInfo!!.original)
        assertEquals(12, data.playCount)
    }
}
