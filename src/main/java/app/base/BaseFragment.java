package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the pages (download, saved tabs, settings and the saved lists): the page inflates its
 * view binding in createBinding and sets its views up in initView; pages with an adapter fill it
 * in initAdapter, pages with child pages add them in addFragments. getTitle is the page's tab
 * title. A page is in front while resumed (the pager resumes only the current page), so its
 * options menu is on from onPageResume until the page is paused.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView, so it is null before the view exists.
     */
    public VB binding;

    /**
     * A new page of the given class, made through its public no-argument constructor.
     */
    public static <T extends BaseFragment<?>> T newInstance(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Every reflective failure becomes one unchecked exception naming the class, for
            // example a missing no-argument constructor or an abstract class.
            throw new IllegalStateException("Cannot create page " + cls.getName(), e);
        }
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public View initView(View view) {
        return view;
    }

    public void initAdapter() {
    }

    public void addFragments() {
    }

    public String getTitle() {
        return "";
    }

    /**
     * Called by a page when it comes to the front: its options menu shows while it is in front.
     */
    public void onPageResume() {
        // Turning the menu on again at each resume undoes the false that onPause sets.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Child pages are added in onCreate, before any view exists, so they are in place when
        // initView runs.
        addFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views first: a page's adapter inflates its fixed rows into the list, which needs the
        // layout manager initView sets.
        initView(view);
        initAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Off while paused, so a page that is not in front adds no menu items.
        setHasOptionsMenu(false);
    }
}
