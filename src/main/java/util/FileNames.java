package util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The name a download is saved under: the last part of its url's path (letters, digits, _ and -
 * kept, its own extension dropped, a hash of the url when nothing is left), then the extension of
 * its content type.
 */
public final class FileNames {
    public static String fileNameFor(String url, String contentType) {
        // The query and fragment are cut off, e.g. ".../a.mp4?x=1" gives ".../a.mp4".
        String path = url.split("[?#]", 2)[0];
        // Trailing slashes are dropped, so a path ending in "/" still yields a last segment.
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String base = path.substring(path.lastIndexOf('/') + 1);
        // A dot in first place is not an extension: ".mp4" keeps its text, and the filter below
        // turns it into "mp4".
        if (base.lastIndexOf('.') > 0) {
            base = base.substring(0, base.lastIndexOf('.'));
        }
        base = base.replaceAll("[^A-Za-z0-9_-]", "");
        if (base.isEmpty()) {
            // toHexString treats the hash as unsigned, so a negative hash gives eight hex digits
            // with no minus sign.
            base = Integer.toHexString(url.hashCode());
        }
        if (base.length() > 64) {
            // Only the last 64 characters are kept.
            base = base.substring(base.length() - 64);
        }
        // "video/mp4; charset=..." -> "video/mp4"; a missing header arrives as "null".
        String type = contentType.split(";", 2)[0].trim().toLowerCase(Locale.ROOT);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            // Unknown types fall back to mp3 for audio and jpg for images; anything else, "null"
            // included, gets mp4.
            extension = type.startsWith("audio/") ? "mp3" : type.startsWith("image/") ? "jpg" : "mp4";
        }
        return base + "." + extension;
    }
}
