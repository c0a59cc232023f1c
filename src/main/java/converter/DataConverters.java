package converter;

import androidx.room.TypeConverter;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import app.core.GsonHolder;

/**
 * The Room type converter of the history table: the metadata column holds the API answer as JSON
 * (TiktokDataInsertAdapter writes it with the same Gson), read back here; NULL stays null.
 */
public final class DataConverters {
    @TypeConverter
    public static TTMetadata toMetadata(String json) {
        return json == null ? null : GsonHolder.getGson().fromJson(json, TTMetadata.class);
    }
}
