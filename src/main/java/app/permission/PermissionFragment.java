/*
 * Headless fragment that asks the system for permissions and turns each answer into a
 * PermissionResult for the matching PublishSubject in pendingRequests. RxPermissions stores one
 * subject per permission in that map and then calls requestPermissions. The system's reply comes
 * back to onRequestPermissionsResult, which removes each subject, emits one result and completes
 * it. isGranted and isRevoked read the host activity, so they need the fragment attached;
 * otherwise requireActivity throws IllegalStateException.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import io.reactivex.subjects.PublishSubject;

public class PermissionFragment extends Fragment {

    /**
     * Keyed by permission name. An entry lives from the request until its answer is delivered, so
     * a second request for the same permission reuses the waiting subject.
     */
    public final HashMap<String, PublishSubject<PermissionResult>> pendingRequests = new HashMap<>();
    private static final String TAG = "c";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it pendingRequests, across configuration changes while the
        // system dialog is open.
        this.setRetainInstance(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to the request code that requestPermissions(String[]) uses are handled.
        if (requestCode != 42) {
            return;
        }

        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // When the fragment has no host, the flag is false.
            shouldShowRequestPermissionRationale[i] = this.shouldShowRequestPermissionRationale(permissions[i]);
        }

        for (int i = 0, size = permissions.length; i < size; i++) {
            PublishSubject<PermissionResult> pendingRequest = this.pendingRequests.get(permissions[i]);
            if (pendingRequest == null) {
                Log.e(TAG, "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                // Ends the loop, so permissions that come after an unmatched one in the same
                // answer get no result.
                break;
            }
            // Removed before emitting, so a subscriber that asks again from onNext gets a new
            // subject and a fresh system request.
            this.pendingRequests.remove(permissions[i]);
            pendingRequest.onNext(new PermissionResult(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED, shouldShowRequestPermissionRationale[i]));
            // Completing lets Observable.concat in RxPermissions move on to the next permission's
            // result.
            pendingRequest.onComplete();
        }
    }

    void requestPermissions(String[] permissions) {
        requestPermissions(permissions, 42);
    }

    boolean isGranted(String permission) {
        return requireActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    boolean isRevoked(String permission) {
        return requireActivity().getPackageManager().isPermissionRevokedByPolicy(permission, requireActivity().getPackageName());
    }
}
