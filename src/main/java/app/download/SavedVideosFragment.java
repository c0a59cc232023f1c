/*
 * Shows the saved videos (rows with savedType 2) in a two-column staggered grid, newest id first,
 * and offers a selection mode for deleting them. initView runs one Room query through a LiveData
 * that reruns whenever the TiktokData table changes, and observes it with the view's lifecycle.
 * initAdapter wraps VideoAdapter in a HeaderFooterAdapter that adds header, footer and empty
 * views. Selection state is split across several places: selectMode picks the menu, selecting and
 * the per-item deletable and deleteSelected flags drive the rows, and selectedCount is changed by
 * Boolean events from EventBus. Each change calls invalidateOptionsMenu, so onPrepareOptionsMenu
 * rebuilds the menu and its count title.
 */
package app.download;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valderio.base.ui.view.AgentStaggeredGridLayoutManager;
import com.valderio.base.ui.view.CustomRecyclerView;
import com.valderio.base.ui.view.CustomSwipeRefreshLayout;
import com.valderio.database.TiktokDatabase_Impl;

import app.links.AppLinks;
import app.recycler.HeaderFooterAdapter;
import state.AppState;
import app.billing.BillingManager;
import app.util.AppContext;
import app.tiktok.data.TiktokData;
import app.tiktok.data.TiktokDataDao;
import app.tiktok.data.TiktokDataQueryCallable;
import databinding.SavedVideosBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import feed.FeedCallback;
import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.ui.MainViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class SavedVideosFragment extends BaseFragment<SavedVideosBinding> {
    /**
     * Set in initAdapter; reading it through getAdapter before that throws.
     */
    public VideoAdapter adapter;
    public HeaderFooterAdapter adapterWrap;
    public boolean loaded;

    /**
     * Created once per fragment instance and kept across view recreation, so it is added in
     * initView and removed in onDestroyView to stay attached only once.
     */
    public final PagingScrollListener scrollListener;
    /**
     * Chooses which menu resource onPrepareOptionsMenu inflates; selecting below only mirrors the
     * last argument passed to setSelectMode.
     */
    public boolean selectMode;
    public boolean selecting;
    /**
     * Kept at zero or above by onDeleteCheckBoxClick, and reset only when selection is cancelled
     * from the menu.
     */
    public int selectedCount;
    /**
     * Built lazily from two ActivityViewModelSource instances (modes 0 and 1) and first resolved
     * in initView to reach the DAO.
     */
    public final ViewModelLazy viewModel;
    /**
     * Bound as the query LIMIT with offset 0, so this query returns at most the 1000 newest saved
     * rows.
     */
    public final int pageSize;
    /**
     * Number of columns given to the staggered grid layout manager.
     */
    public final int spanCount;

    public SavedVideosFragment() {
        ActivityViewModelSource storeProducer = new ActivityViewModelSource(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), storeProducer, new ActivityViewModelSource(this, 1));
        this.spanCount = 2;
        this.pageSize = 1000;
        this.scrollListener = new PagingScrollListener(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId == R.id.menu_cancel_select) {
            this.selectMode = false;
            setSelectMode(false);
            // Cancelling clears the count, but entering select mode does not, so the count starts
            // at whatever cancel last left.
            this.selectedCount = 0;
            Activity activity = getActivity();
            if (activity != null) {
                // The menu is rebuilt through onPrepareOptionsMenu(), which picks the menu resource from selectMode
                // and rewrites the count title.
                activity.invalidateOptionsMenu();
            }
        } else if (itemId == R.id.menu_select) {
            this.selectMode = true;
            setSelectMode(true);
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.invalidateOptionsMenu();
            }
        } else if (itemId == R.id.item_more_apps) {
            AppLinks.INSTANCE.openMoreApps(getContext());
        } else if (itemId == R.id.menu_show_payment) {
            // The click event is logged only when AppState.analytics has been set; the billing
            // dialog opens either way.
            Bundle bundle = new Bundle();
            bundle.putString("action", "show_payment");
            FirebaseAnalytics firebaseAnalytics = AppState.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("click", bundle);
            }
            BillingManager billingManager = BillingManager.INSTANCE;
            BillingManager.showDialog(getContext());
        }
        return false;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MenuInflater menuInflater;
        Intrinsics.checkNotNullParameter(menu, "menu");
        if (this.selectMode) {
            // The menu is cleared first because onPrepareOptionsMenu() runs on every invalidate. Without it,
            // inflating again would append duplicate items.
            menu.clear();
            Activity activity = getActivity();
            if (activity != null && (menuInflater = activity.getMenuInflater()) != null) {
                menuInflater.inflate(R.menu.saved_videos_select, menu);
            }
        } else {
            menu.clear();
            Activity activity2 = getActivity();
            MenuInflater menuInflater2 = activity2 != null ? activity2.getMenuInflater() : null;
            if (menuInflater2 != null) {
                menuInflater2.inflate(R.menu.saved_videos, menu);
            }
        }
        // findItem returns null when the inflated menu has no count item, and then no title is
        // set. With selectedCount 3, the string is formatted with "3".
        MenuItem findItem = menu.findItem(R.id.menu_selected_count);
        if (findItem != null) {
            Resources resources = requireContext().getResources();
            findItem.setTitle(resources.getString(R.string.selected_count, String.valueOf(this.selectedCount)));
        }
    }

    @Override
    public final void onResume() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        super.onResume();
    }

    @Override
    public final SavedVideosBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_saved_videos, container, false);
        int i = R.id.btn_delete;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_delete);
        if (appCompatButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.cl_selection_bar;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_selection_bar);
            if (constraintLayout2 != null) {
                i = R.id.ctv_select_all;
                AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) ViewBindings.findChildViewById(inflate, R.id.ctv_select_all);
                if (appCompatCheckedTextView != null) {
                    i = R.id.fl_list;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_list);
                    if (frameLayout != null) {
                        i = R.id.recycler;
                        CustomRecyclerView customRecyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                        if (customRecyclerView != null) {
                            i = R.id.swipe_refresh;
                            CustomSwipeRefreshLayout customSwipeRefreshLayout = (CustomSwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_refresh);
                            if (customSwipeRefreshLayout != null) {
                                return new SavedVideosBinding(constraintLayout, appCompatButton, constraintLayout2, appCompatCheckedTextView, frameLayout, customRecyclerView, customSwipeRefreshLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initAdapter() {
        this.adapter = new VideoAdapter(getContext(), 0, new ArrayList());
        // The same FeedEventHandler type serves as item click listener, footer listener and
        // refresh listener, with a separate instance for each.
        getAdapter().itemClickListener = new FeedEventHandler(this);
        this.adapterWrap = new HeaderFooterAdapter(getAdapter());
        View inflate = getLayoutInflater().inflate(R.layout.layout_list_header, ((SavedVideosBinding) binding).recycler, false);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        getAdapterWrap().headers.put(-4001, new PlaceholderHolder(inflate, 0));
        View inflate2 = getLayoutInflater().inflate(R.layout.layout_list_footer, ((SavedVideosBinding) binding).recycler, false);
        inflate2.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        getAdapterWrap().retryViewHolder = new PlaceholderHolder(inflate2, 1);
        View inflate3 = getLayoutInflater().inflate(R.layout.layout_list_empty, ((SavedVideosBinding) binding).recycler, false);
        inflate3.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        getAdapterWrap().endViewHolder = new PlaceholderHolder(inflate3, 2);
        getAdapterWrap().footerListener = new FeedEventHandler(this);
        ((SavedVideosBinding) binding).recycler.setAdapter(getAdapterWrap());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Registers on every view creation. onDestroyView() must unregister it, or the next onCreateView would
        // register twice.
        EventBus.getDefault().register(this);
        // Assigns binding before it returns the root, so later calls such as initAdapter and
        // initView can use it.
        return ((SavedVideosBinding) (binding = createBinding(layoutInflater, container))).getRoot();
    }

    @Override
    public final void onDestroyView() {
        CustomRecyclerView customRecyclerView = ((SavedVideosBinding) binding).recycler;
        // The listener instance is reused across views, so it is removed here to avoid a second
        // addOnScrollListener when the view is rebuilt.
        customRecyclerView.removeOnScrollListener(this.scrollListener);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDeleteCheckBoxClick(Boolean delete) {
        Intrinsics.checkNotNullParameter(delete, "delete");
        // Counts only while the lifecycle state is at least RESUMED, so checkbox events that
        // arrive before the fragment is fully up leave the count unchanged.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (delete.booleanValue()) {
                this.selectedCount++;
            } else {
                this.selectedCount--;
            }
            // Clamp for an uncheck event with no matching check: a count of 0 would become -1, and
            // it is reset to 0.
            if (this.selectedCount < 0) {
                this.selectedCount = 0;
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    /**
     * Rebinds every row after updating its flags. The bar is shown with VISIBLE (0) or removed
     * from layout with GONE (8).
     */
    public final void setSelectMode(boolean enabled) {
        this.selecting = enabled;
        View view = ((SavedVideosBinding) binding).selectionBar;
        int visibility = enabled ? 0 : 8;
        if (enabled) {
            // On entry, each row becomes deletable and its deleteSelected is cleared, so earlier
            // choices do not carry over. On exit, only deletable is cleared, and the select-all
            // box is unchecked.
            for (TiktokData tiktokData : (List<TiktokData>) getAdapter().items) {
                tiktokData.deletable = Boolean.TRUE;
                tiktokData.deleteSelected = Boolean.FALSE;
            }
        } else {
            Iterator it = getAdapter().items.iterator();
            while (it.hasNext()) {
                ((TiktokData) it.next()).deletable = Boolean.FALSE;
            }
            ((SavedVideosBinding) binding).selectAll.setChecked(false);
        }
        view.setVisibility(visibility);
        // Skips notifyItemRangeChanged when the adapter has no items.
        if (getAdapter().getItemCount() > 0) {
            getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
        }
    }

    @Override
    public final View initView(View view) {
        ((SavedVideosBinding) binding).swipeRefresh.setOnRefreshListener(new FeedEventHandler(this));
        AgentStaggeredGridLayoutManager agentStaggeredGridLayoutManager = new AgentStaggeredGridLayoutManager(this.spanCount);
        ((SavedVideosBinding) binding).recycler.setLayoutManager(agentStaggeredGridLayoutManager);
        ((SavedVideosBinding) binding).recycler.addOnScrollListener(this.scrollListener);
        ((SavedVideosBinding) binding).selectAll.setOnClickListener(new SelectionClickListener(this, 0));
        ((SavedVideosBinding) binding).deleteButton.setOnClickListener(new SelectionClickListener(this, 1));
        TiktokDataDao tiktokDataDao = ((MainViewModel) this.viewModel.getValue()).dao;
        int limit = this.pageSize;
        // getClass here only makes a null dao fail right away with a NullPointerException.
        tiktokDataDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TiktokData WHERE(savedType = 2) order by TiktokData.id desc limit ? offset ?", 2);
        query.bindLong(1, limit);
        // Binds the placeholders in order: limit = pageSize (1000), offset = 0.
        query.bindLong(2, 0);
        // Listing "TiktokData" makes the invalidation tracker rerun the callable whenever that
        // table changes. false means the query does not run inside a transaction.
        LiveData liveData = ((TiktokDatabase_Impl) tiktokDataDao.database).getInvalidationTracker().createLiveData(new String[]{"TiktokData"}, false, new TiktokDataQueryCallable(tiktokDataDao, query, 1));
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        if (lifecycleOwner != null) {
            // Tied to the view lifecycle, so updates stop at onDestroyView and the observer is
            // dropped along with the old view.
            liveData.observe(lifecycleOwner, new FeedCallback(this, 1));
            return view;
        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

    @Override
    public final String getTitle() {
        return AppContext.getString(R.string.lbl_tab_videos);
    }

    public final VideoAdapter getAdapter() {
        // Throws UninitializedPropertyAccessException naming "mAdapter" when initAdapter has not
        // run yet.
        VideoAdapter videoAdapter = this.adapter;
        if (videoAdapter != null) {
            return videoAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public final HeaderFooterAdapter getAdapterWrap() {
        // Same guard for the wrapping adapter, naming "mAdapterWrap".
        HeaderFooterAdapter wrapperAdapter = this.adapterWrap;
        if (wrapperAdapter != null) {
            return wrapperAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapterWrap");
        throw null;
    }
}
