package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Links out of the app. */
object AppLinks {
    /** The developer's page on the Play Store (the settings row's "more apps" opens the same page). */
    @JvmStatic
    fun openMoreApps(context: Context?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Mobile+Studio"))
        // Limited to the Play Store app. Without it, or with a null context, nothing opens and the
        // exception is only printed.
        intent.setPackage("com.android.vending")
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
