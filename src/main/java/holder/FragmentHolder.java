package holder;

import androidx.fragment.app.FragmentManager;

import app.permission.PermissionFragment;
import app.permission.RxPermissions;

/**
 * RxPermissions' lazy holder of its headless fragment: the first getFragment() finds the fragment
 * in the manager by its tag or adds a new one at once; later calls return the same one.
 */
public final class FragmentHolder {
    private static final String TAG = "RxPermissions";

    private final FragmentManager fragmentManager;
    private PermissionFragment fragment;

    public FragmentHolder(RxPermissions owner, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * synchronized so two first callers cannot each add their own fragment.
     */
    public synchronized PermissionFragment getFragment() {
        if (fragment == null) {
            fragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                // commitNow puts the fragment in the manager before returning, so a later tag
                // lookup finds it.
                fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            }
        }
        return fragment;
    }
}
