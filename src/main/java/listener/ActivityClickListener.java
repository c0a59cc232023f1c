package listener;

import android.app.Activity;
import android.view.View;

/**
 * Click on the toolbar's navigation (close) icon of a BaseActivity: closes the screen. The int is
 * the type the call site passes (8).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ActivityClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Any view this listener is set on closes the activity; type does not change what a click
        // does.
        activity.finish();
    }
}
