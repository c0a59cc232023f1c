package repost.share.tiktok.videosave.download.videodownloader.nativelib

/**
 * Stand-in for the app's own native library (a JNI object): the real one hands out the video API's
 * key, AES-encrypted and base64 (NO_WRAP), and the salt RequestFactory decrypts it with (AesKeys).
 * Neither is held here: this one answers what the system properties nativelib.encryptKey and
 * nativelib.salt give it (empty when unset), so a test or a build can bring its own key, encrypted
 * with its own salt the same way.
 */
object CStringHelper {
    fun encryptKey(): String = System.getProperty("nativelib.encryptKey", "")

    fun salt(): String = System.getProperty("nativelib.salt", "")
}
