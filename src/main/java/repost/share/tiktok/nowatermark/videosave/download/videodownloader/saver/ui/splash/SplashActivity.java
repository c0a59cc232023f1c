/*
 * Decides where the app goes at launch. When the remote version code is below zero, onCreate keeps
 * this screen up with a single button. Otherwise it opens the shared preferences, starts ad setup
 * once per process and forwards to MainActivity. The incoming intent chooses the route: an intent
 * from the main screen, or one carrying a non-blank tiktok_url, is retargeted to MainActivity with
 * its contents kept, and anything else starts a plain MainActivity. safeStartActivity is used for
 * every start here and ignores a null intent.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.splash;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import click.OpenAppListener;

import kotlin.jvm.internal.Intrinsics;

import launcher.Launcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdConfig;
import app.ads.AdsInitCoroutine;

import app.tiktok.query.ViewBindingFactory;

import com.valderio.admob.AdsManager;
import com.safedk.android.utils.Logger;

import app.util.AppContext;

import remote.RemoteConfig;

import prefs.Prefs;

import databinding.ActivitySplashBinding;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity;

import settings.AdSettings;

public final class SplashActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE;
    public final Lazy binding;

    public SplashActivity() {
        ViewBindingFactory bindingFactory = new ViewBindingFactory(this, 7);
        this.binding = LazyKt.lazy(bindingFactory);
    }

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Logs the call and then starts the intent from the given context. A null intent is skipped
     * without error, while a null context would throw.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the version branch, so it is true on both the update path and the normal
        // path.
        Launcher.ready = true;
        // an outdated build only shows the button that leads to the new app
        if (RemoteConfig.INSTANCE.getVersion().getVersionCode() < 0) {
            String forceGotoNewApp = RemoteConfig.INSTANCE.getVersion().getForceGotoNewApp();
            this.setContentView(((ActivitySplashBinding) binding.getValue()).root);
            ((ActivitySplashBinding) binding.getValue()).button.setOnClickListener(new OpenAppListener(4, this, forceGotoNewApp));
        } else {
            Context context = AppContext.getContext();
            // The preferences are opened from the application context only while the shared field
            // is still empty, so later launches reuse the same instance.
            if (Prefs.sharedPreferences == null) {
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("valderio", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                Prefs.sharedPreferences = sharedPreferences;
            }
            SharedPreferences preferences = Prefs.sharedPreferences;
            Unit unit = null;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // A missing is_vip flag counts as not VIP, which turns ads on both in the config and
            // in AdsManager.
            boolean notVip = !preferences.getBoolean("is_vip", false);
            boolean onlyShowOne = RemoteConfig.INSTANCE.getOnlyShowOne();
            boolean admobFirst = RemoteConfig.INSTANCE.getAdmobFirst();
            boolean useApplovinHomeAd = RemoteConfig.INSTANCE.getUseApplovinHomeAd();
            AdConfig adConfig = new AdConfig(onlyShowOne, notVip, AdSettings.INSTANCE, admobFirst, useApplovinHomeAd);
            AdsManager adsManager = AdsManager.INSTANCE;
            Context applicationContext = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The flag is set before the coroutine starts, so a second SplashActivity in the same
            // process skips setup. The work runs on the IO dispatcher in GlobalScope and is not
            // cancelled when this activity finishes.
            if (!AdsManager.initialized) {
                AdsManager.initialized = true;
                AdsManager.adsEnabled = notVip;
                AdsManager.config = adConfig;
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new AdsInitCoroutine(applicationContext, adsManager, null));
            }
            Intent intent = this.getIntent();
            if (intent != null) {
                boolean fromMain = intent.getBooleanExtra("EXT_FROM_MAIN", false);
                boolean hasUrl = false;
                // When the launch came from the main screen the url is not inspected, since that
                // alone already selects forwarding.
                if (!fromMain) {
                    String url = intent.getStringExtra("tiktok_url");
                    if (url != null) {
                        // a url only counts when it holds a character other than whitespace
                        for (int index = 0; index < url.length(); index++) {
                            char c = url.charAt(index);
                            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                                hasUrl = true;
                                break;
                            }
                        }
                    }
                }
                // For example, a url of three spaces leaves hasUrl false, so a plain MainActivity
                // starts and the incoming extras are dropped.
                if (!fromMain && !hasUrl) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    SplashActivity.safeStartActivity(this, mainIntent);
                    this.finish();
                    unit = Unit.INSTANCE;
                } else {
                    // Retargeting the original intent keeps its action, data and extras, so
                    // MainActivity receives the tiktok_url or EXT_FROM_MAIN value.
                    intent.setComponent(new ComponentName(this, MainActivity.class));
                    // The existing task is cleared, so the main activity starts in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SplashActivity.safeStartActivity(this, intent);
                    this.finish();
                    unit = Unit.INSTANCE;
                }
            }
            // Both intent branches set unit, so this fallback runs only when getIntent returned
            // null.
            if (unit == null) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                SplashActivity.safeStartActivity(this, mainIntent);
                this.finish();
            }
        }
    }
}
