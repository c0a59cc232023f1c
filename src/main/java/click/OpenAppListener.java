package click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the given link (the page of the new app) in whatever app handles it. The kind is the
 * click case the splash screen names (4).
 */
public final class OpenAppListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final String url;

    public OpenAppListener(int kind, Activity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
