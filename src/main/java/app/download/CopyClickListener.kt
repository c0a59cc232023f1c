/*
 * Copies a text value from a video item's bottom sheet to the system clipboard. Type 0 copies the
 * item's tiktokUrl under the R.string.link label, and any other type copies the metadata title
 * under the label "text". Each branch then shows a "copied" toast through the main dispatcher,
 * records the copied text in ClipboardHolder.lastText and dismisses the holder's bottom sheet.
 */
package app.download

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.AppContext
import clip.ClipboardHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import app.util.showToast

/**
 * Only type 0 is matched explicitly, so every other value takes the title branch.
 */
class CopyClickListener(private val host: VideoItemHolder, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val context = AppContext.app
                val label = AppContext.getString(
                    R.string.link
                )
                // url is null when the holder has no item, and it is passed to the clip and to
                // ClipboardHolder unchanged.
                val url = host.item?.tiktokUrl
                val clipboard =
                    (context.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        label,
                        url
                    )
                )
                val copiedMsg = context.getString(R.string.copied)
                // The message string is resolved before launch, and only the toast itself runs on
                // Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    context.showToast(copiedMsg)
                }
                // Stores the same value just placed on the clipboard, including null.
                ClipboardHolder.lastText = url
                host.bottomSheetDialog.dismiss()
            }

            else -> {
                val context = AppContext.app
                // Any null link in the item, metadata or data chain yields a null title.
                val title = host.item?.metadata?.data?.title
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        title
                    )
                )
                val copiedMsg = context.getString(R.string.copied)
                GlobalScope.launch(Dispatchers.Main) {
                    context.showToast(copiedMsg)
                }
                ClipboardHolder.lastText = title
                host.bottomSheetDialog.dismiss()
            }
        }
    }
}
