package clip

/**
 * The text the app itself last put on the clipboard (a copied link or title), so it can tell its
 * own copies from the user's.
 */
object ClipboardHolder {
    @JvmField
    var lastText: String? = null
}
