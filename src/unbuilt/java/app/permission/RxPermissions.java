package app.permission;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.p_2;

import holder.FragmentHolder;

import operators.ArrayStream;
import operators.EmptyStream;

import stream.Stream;

import streamutil.StandardFunctions;

public final class RxPermissions {
    /**
     * One shared object, emitted as the item that starts a request.
     */
    public static final Object sentinel = new Object();

    public final FragmentHolder helper;

    public RxPermissions(final Fragment fragment) {
        this.helper = new FragmentHolder(this, fragment.i());
    }

    /**
     * Throws if permissions is empty, before any stream is built.
     */
    public static Stream request(final RxPermissions instance, final Stream trigger, final String[] permissions) {
        if (permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        /*
         * Step 1:
         * Emit the sentinel only when every permission already has a pending request.
         */
        Stream step1Flowable = null;
        // Stops at the first permission that has no pending request. One such permission is enough
        // to make step 1 empty.
        for (final String p : permissions) {
            if (!instance.helper.getFragment().pendingRequests.containsKey(p)) {
                step1Flowable = EmptyStream.INSTANCE;
                break;
            }
        }
        if (step1Flowable == null) {
            step1Flowable = Stream.just(sentinel);
        }

        /*
         * Step 2:
         * Without a trigger start at once, otherwise flatten the trigger together with step 1.
         */
        final Stream step2Flowable = (trigger != null)
                ? new ArrayStream(new Stream[] {trigger, step1Flowable}).flatMap(StandardFunctions.identity, 2)
                : Stream.just(sentinel);

        /*
         * Step 3:
         * Request the permissions for every emitted item.
         */
        return step2Flowable.flatMap(new p_2(instance, false, permissions, 21), Integer.MAX_VALUE);
    }
}
