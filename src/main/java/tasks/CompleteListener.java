package tasks;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.core.LauncherPrefs;

/**
 * The answer to an in-app review request (type 13, from DownloadPageObserver): when the store hands a
 * review flow, it is shown over the activity and the time is kept, so the next request waits a day.
 * A failed request (no store app) does nothing.
 */
public final class CompleteListener implements OnCompleteListener<ReviewInfo> {
    public final int type;
    public final Context context;
    public final ReviewManager reviewManager;

    public CompleteListener(int type, Context context, ReviewManager reviewManager) {
        this.type = type;
        this.context = context;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // A failed request, or a context that is not an activity, launches nothing and leaves the
        // stored time alone, so the next request is not held back.
        if (!task.isSuccessful() || !(context instanceof Activity)) {
            return;
        }
        reviewManager.launchReviewFlow((Activity) context, task.getResult());
        // The time is stored when the flow is launched; the result of launchReviewFlow is not
        // waited for.
        LauncherPrefs.lastLauncherTimePref.setValue(LauncherPrefs.properties[0], System.currentTimeMillis());
    }
}
