package app.tiktok;

import android.net.Uri;
import android.util.Base64;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig;

import app.core.AesKeys;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import repost.share.tiktok.videosave.download.videodownloader.nativelib.CStringHelper;

public final class RequestFactory {
   public static final Request buildRequest(String url) {
      // The URL is encoded as a form value, so characters such as & in it stay part of it.
      RequestBody body = RequestBody.create(
         MediaType.parse("application/x-www-form-urlencoded"), "url=" + Uri.encode(url) + "&hd=0"
      );
      // TiktokConfig's apiUrl (by default the API's own address) can point the request at another server (a local stand-in).
      Request.Builder builder = new Request.Builder().url(TiktokConfig.INSTANCE.getApiUrl()).post(body)
         .addHeader("content-type", "application/x-www-form-urlencoded")
         .addHeader("X-RapidAPI-Host", "tiktok-video-no-watermark2.p.rapidapi.com");
      Charset utf8 = AesKeys.utf8Charset;
      String encryptedKey = TiktokConfig.INSTANCE.getKey();
      String salt = CStringHelper.INSTANCE.salt();

      // The API key is stored AES-encrypted and decrypted with the salt from the native library.
      String apiKey;
      try {
         // Flag 2 is NO_WRAP base64.
         byte[] encrypted = Base64.decode(encryptedKey, 2);
         Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
         // Mode 2 is Cipher.DECRYPT_MODE, and the key is derived from the native salt.
         cipher.init(2, AesKeys.toAesKey(salt));
         byte[] decrypted = cipher.doFinal(encrypted);
         apiKey = new String(decrypted, utf8);
      } catch (Exception e) {
         e.printStackTrace();
         // If decryption fails, apiKey is null, and passing it to addHeader then throws instead of
         // sending a request without a key.
         apiKey = null;
      }

      return builder.addHeader("X-RapidAPI-Key", apiKey).build();
   }
}
