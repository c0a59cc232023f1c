package app.review

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Rating the app: Google Play's in-app review flow, and the app's store page when the flow cannot
 * be shown (no Play Store, no activity to show it over).
 */
object AppReview {

    /**
     * Falls back to the store page when the review request fails or when context is not an
     * Activity.
     */
    @JvmStatic
    fun rate(context: Context, packageName: String) {
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            val activity = context as? Activity
            if (task.isSuccessful && activity != null) {
                // Play may decide to show nothing here, and no store fallback follows in that
                // case.
                manager.launchReviewFlow(activity, task.result)
            } else {
                openStorePage(context, packageName)
            }
        }
    }

    /** The store page of [packageName] in the Play Store app, or in a browser without it. */
    @JvmStatic
    fun openStorePage(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        // Starting an activity from a non-Activity context needs a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // A copy limited to the Play Store app is tried first. Without that app, the plain
            // intent goes to any handler, such as a browser.
            context.startActivity(Intent(intent).setPackage("com.android.vending"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(intent)
        }
    }
}
