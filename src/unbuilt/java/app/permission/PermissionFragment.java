package app.permission;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import subjects.PendingSubject;

/**
 * Holds one pending subject per permission name until its result arrives.
 */
public class PermissionFragment extends Fragment {

    public final HashMap<String, PendingSubject> pendingRequests = new HashMap<>();
    private static final String TAG = "c";

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);
        this.W();
    }

    @Override
    public final void D(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 42 belong here. All others are ignored.
        if (requestCode != 42) {
            return;
        }

        // All rationale flags are read before any subject is emitted to or removed.
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // When v is null, the flag is false.
            shouldShowRequestPermissionRationale[i] = this.v != null && this.v.d(permissions[i]);
        }

        for (int i = 0, size = permissions.length; i < size; i++) {
            PendingSubject pendingRequest = this.pendingRequests.get(permissions[i]);
            if (pendingRequest == null) {
                Log.e(TAG, "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                // Stops at the first unknown permission, so later permissions stay pending.
                break;
            }
            // The entry is removed before emitting, so a listener that requests the same
            // permission again finds no stale entry.
            this.pendingRequests.remove(permissions[i]);
            // A grant result of 0 counts as granted.
            pendingRequest.emit(new PermissionResult(permissions[i], grantResults[i] == 0, shouldShowRequestPermissionRationale[i]));
            pendingRequest.complete();
        }
    }
}
