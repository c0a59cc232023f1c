/*
 * Hosts the main screen: a ViewPager2 of tabs from MainPagerAdapter, linked to a bottom navigation
 * bar, with Back stepping to the previous tab. When Launcher.ready is false, onCreate sends the
 * launch intent on to SplashActivity instead of building the UI. Links that arrive through
 * onNewIntent (shared text, a data URI or a "tiktok_url" extra) are typed into the SearchView with
 * id sv and submitted. A "discount" extra opens a confirm dialog instead. The view model's
 * purchase state switches ads, and a startup check runs on the IO dispatcher in GlobalScope, which
 * is not tied to this activity's lifecycle.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.safedk.android.utils.Logger;

import app.base.BaseActivity;
import app.billing.BillingManager;
import databinding.ActivityMainBinding;
import app.tiktok.query.AdsToggle;
import app.tiktok.query.ConfirmDialog;
import app.tiktok.query.KeyboardLayoutListener;
import app.tiktok.query.MainViewProvider;
import app.tiktok.query.PageChangeListener;
import home.ResumeCoroutine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import launcher.Launcher;
import listener.BottomNavigationListener;
import app.ui.MainPagerAdapter;
import app.ui.MainViewModel;
import app.ui.StartupCheckContinuation;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.splash.SplashActivity;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_TAB = 0;
    public MainPagerAdapter pagerAdapter;

    public final ViewModelLazy viewModel;
    /**
     * Created on the first getBinding call by MainViewProvider mode 0, so it is only inflated when
     * first used.
     */
    private final Lazy binding;

    public MainActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainViewProvider(this, 2), new MainViewProvider(this, 1));
        this.binding = LazyKt.lazy(new MainViewProvider(this, 0));
    }

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.binding.getValue();
    }

    public final void scrollToTab(int position) {
        // Animates only when the pager is already scrolling; from the idle state it jumps straight
        // to the tab.
        getBinding().viewPager.setCurrentItem(position, getBinding().viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE);
    }

    @Override
    public final void onBackPressed() {
        // From tab 2, Back moves to tab 1; only on tab 0 does the default Back handling run.
        if (getBinding().viewPager.getCurrentItem() > 0) {
            getBinding().viewPager.setCurrentItem(getBinding().viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Unit unit;
        super.onCreate(savedInstanceState);
        // Reuses the incoming intent, so its extras and data reach the splash screen, with
        // EXT_FROM_MAIN marked. When getIntent is null, a plain splash intent is started, and this
        // activity is not finished on that path.
        if (!Launcher.ready) {
            Intent intent = getIntent();
            if (intent != null) {
                intent.setComponent(new ComponentName(this, SplashActivity.class));
                intent.putExtra("EXT_FROM_MAIN", true);
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, intent);
                finish();
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, new Intent(this, SplashActivity.class));
                return;
            }
            return;
        }
        addToContainer(getBinding().container);
        this.pagerAdapter = new MainPagerAdapter(this);
        // Keeps one page on each side of the current tab alive.
        getBinding().viewPager.setOffscreenPageLimit(1);
        ViewPager2 viewPager2 = getBinding().viewPager;
        MainPagerAdapter mainPagerAdapter = this.pagerAdapter;
        if (mainPagerAdapter != null) {
            viewPager2.setAdapter(mainPagerAdapter);
            getBinding().bottomNavigation.setOnItemSelectedListener(new BottomNavigationListener(this, 22));
            getBinding().viewPager.registerOnPageChangeCallback(new PageChangeListener(this));
            getBinding().bottomNavigation.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
            MainViewModel mainViewModel = (MainViewModel) this.viewModel.getValue();
            // the purchase state: a purchase turns the ads off
            mainViewModel.loadingLiveData.observe(this, purchased -> AdsToggle.INSTANCE.invoke(purchased));
            MainViewModel mainViewModel2 = (MainViewModel) this.viewModel.getValue();
            // GlobalScope means this check keeps running even after the activity is destroyed.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartupCheckContinuation(mainViewModel2, null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if ("android.intent.action.SEND".equals(intent.getAction()) && "text/plain".equals(intent.getType())) {
                String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
                getBinding().viewPager.setCurrentItem(0);
                SearchView searchView = findViewById(R.id.sv);
                if (searchView != null) {
                    searchView.setQuery(sharedText, true);
                }
            } else {
                Uri data = intent.getData();
                if (data != null) {
                    String uriText = data.toString();
                    if (uriText != null) {
                        SearchView searchView = findViewById(R.id.sv);
                        if (searchView != null) {
                            searchView.setQuery(uriText, true);
                        }
                    }
                }
            }
        }
        // Runs even when the first check has already filled the search, so a matching extra
        // replaces that query.
        if (intent != null) {
            String tiktokUrl = intent.getStringExtra("tiktok_url");
            if (tiktokUrl != null) {
                if (tiktokUrl.startsWith("http")) {
                    SearchView searchView = findViewById(R.id.sv);
                    if (searchView != null) {
                        searchView.setQuery(tiktokUrl, true);
                        return;
                    }
                    return;
                }
                // Sets BillingManager.connected before the dialog is shown.
                if (tiktokUrl.startsWith("discount")) {
                    BillingManager.connected = true;
                    new ConfirmDialog(this).show();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Launched again on every resume and cancelled with the activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeCoroutine(this, null));
    }

    /**
     * Logs a fixed debug line, then starts the activity; a null intent returns without starting
     * anything.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
