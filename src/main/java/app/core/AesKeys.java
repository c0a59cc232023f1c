/*
 * Builds an AES SecretKeySpec from a text key, using the UTF-8 bytes of the padded string as the
 * raw key bytes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

public abstract class AesKeys {

    public static final Charset utf8Charset = StandardCharsets.UTF_8;

    // Keys shorter than 32 characters are padded with "0" up to 32.
    public static SecretKeySpec toAesKey(String key) {
        int length = key.length();
        if (length < 32) {
            StringBuilder sb = new StringBuilder(key);
            // Example: "abc" has length 3, so 29 zeros are appended, giving 32 characters and, in
            // ASCII, 32 bytes.
            int padding = 32 - length;
            for (int i = 0; i < padding; i++) {
                sb.append("0");
            }
            key = sb.toString();
            Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
        }
        Charset charset = utf8Charset;
        Intrinsics.checkNotNullExpressionValue(charset, "CHARSET_UTF8");
        // Length is counted in chars but the key is sized in bytes: strings of 32 or more chars
        // are kept as they are, and non-ASCII characters take several UTF-8 bytes each.
        byte[] bytes = key.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return new SecretKeySpec(bytes, "AES");
    }
}
