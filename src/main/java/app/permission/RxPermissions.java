package app.permission;

import androidx.fragment.app.Fragment;

import android.os.Build;

import holder.FragmentHolder;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public final class RxPermissions {
    /**
     * One shared object, emitted as the item that starts a request.
     */
    public static final Object sentinel = new Object();

    public final FragmentHolder helper;

    public RxPermissions(final Fragment fragment) {
        this.helper = new FragmentHolder(this, fragment.getChildFragmentManager());
    }

    /**
     * Throws if permissions is empty, before any stream is built.
     */
    public static Observable<PermissionResult> request(final RxPermissions instance, final Observable<?> trigger, final String[] permissions) {
        if (permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        /*
         * Emit the sentinel only when every permission already has a pending request.
         */
        Observable<?> pending = null;
        // Stops at the first permission that has no pending request. One such permission is enough
        // to make pending empty.
        for (final String p : permissions) {
            if (!instance.helper.getFragment().pendingRequests.containsKey(p)) {
                pending = Observable.empty();
                break;
            }
        }
        if (pending == null) {
            pending = Observable.just(sentinel);
        }

        /*
         * Without a trigger start at once, otherwise flatten the trigger together with pending.
         */
        final Observable<?> starts = (trigger != null)
                ? Observable.fromArray(trigger, pending).flatMap(Functions.identity(), 2)
                : Observable.just(sentinel);

        /*
         * Request the permissions for every emitted item.
         */
        return starts.flatMap(o -> instance.requestImplementation(permissions), Integer.MAX_VALUE);
    }

    /**
     * Asks for the permissions once; emits true when every one is granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        return request(this, Observable.just(sentinel), permissions)
                .buffer(permissions.length)
                .flatMap(results -> {
                    if (results.isEmpty()) {
                        return Observable.empty();
                    }
                    for (PermissionResult p : results) {
                        if (!p.granted) {
                            return Observable.just(false);
                        }
                    }
                    return Observable.just(true);
                });
    }

    /**
     * One result per permission, in order: granted ones (and all before Android 6) at once, the
     * others when the fragment gets the system's answer. Only permissions not already pending are
     * asked for.
     */
    Observable<PermissionResult> requestImplementation(final String... permissions) {
        final PermissionFragment fragment = helper.getFragment();
        final List<Observable<PermissionResult>> list = new ArrayList<>(permissions.length);
        final List<String> unrequested = new ArrayList<>();
        for (final String permission : permissions) {
            if (Build.VERSION.SDK_INT < 23 || fragment.isGranted(permission)) {
                list.add(Observable.just(new PermissionResult(permission, true, false)));
                continue;
            }
            if (fragment.isRevoked(permission)) {
                list.add(Observable.just(new PermissionResult(permission, false, false)));
                continue;
            }
            PublishSubject<PermissionResult> subject = fragment.pendingRequests.get(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.pendingRequests.put(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }
}
