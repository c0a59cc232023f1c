package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson parse that answers null instead of throwing: for no text, empty text or text that is not
 * JSON of the class.
 */
public final class JsonUtils {
    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
