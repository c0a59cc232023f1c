/*
 * Keeps the stored notification preference in step with a settings switch. Turning the switch off,
 * or on while notifications are already allowed, simply stores the new state. Turning it on while
 * they are blocked requests the runtime notification permission on Android 13 and later and stores
 * true only on a grant. On older releases it reverts the switch and opens a dialog pointing to the
 * system settings instead.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.main.ToggleCallback;
import app.notify.NotificationSettings;
import app.permission.PermissionResult;
import app.permission.RxPermissions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment fragment;

    public NotificationToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The off case and the on-but-already-allowed case both fall through to the store at the
        // bottom.
        if (isChecked) {
            Context context = fragment.requireContext();
            if (!NotificationSettings.areNotificationsEnabled(context)) {
                ToggleCallback toggleCallback = new ToggleCallback(buttonView, 3);
                if (Build.VERSION.SDK_INT >= 33) {
                    try {
                        RxPermissions requester = new RxPermissions(fragment);
                        String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                        Observable<PermissionResult> result = RxPermissions.request(requester, Observable.just(RxPermissions.sentinel), permissions);
                        // A grant stores the choice; a refusal puts the switch back, which stores false.
                        Consumer<PermissionResult> listener = permission -> {
                            if (permission.granted) {
                                NotificationSettings.setNotiEnabled(true);
                            }
                            toggleCallback.onResult(permission.granted);
                        };
                        result.subscribe(listener);
                        // Returning here means nothing is stored until the permission result
                        // reaches the listener.
                        return;
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                        return;
                    }
                }
                // Below API 33 this permission cannot be requested at runtime, so the switch is
                // reset first and the user is then shown the settings dialog.
                toggleCallback.onResult(Boolean.FALSE);
                NotificationSettings.showNotificationSettingsDialog(fragment.requireContext());
                return;
            }
        }
        NotificationSettings.setNotiEnabled(isChecked);
    }
}
