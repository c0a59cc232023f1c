package banner

/** Whether the download tab may slide in its "saved" banner after a download (Android 6 to 9). */
object BannerState {
    @JvmField
    var enabled = true
}
