package app.tiktok;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan results are not used; the listener exists only to satisfy the scanner connection API.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Nothing to do once the scan has completed.
    }
}
