/*
 * Sets up process-wide services when the application starts, in two phases. attachBaseContext runs
 * first: it publishes the app to AppContext, caches the input method service, installs MultiDex,
 * counts activities and wraps the default crash handler. onCreate then seeds and fetches remote
 * config, records the first launch time, prepares TLS 1.2 and gives each process its own WebView
 * data directory on Android P and later. It finishes by wiring analytics, ad and lifecycle
 * callbacks and the billing client. State is shared through singletons such as RemoteConfig,
 * AppState and BillingManager, not through fields on the app.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver

import android.app.Application
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.valderio.admob.AdsManager
import app.util.AppContext
import app.connection.BillingConnectionListener
import app.core.GsonHolder
import app.core.LauncherPrefs
import counter.ActivityCounter
import crash.CrashReporter
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLContext
import com.google.android.gms.security.ProviderInstaller
import process.ProcessHelper
import remote.RemoteConfig
import remote.RemoteConfigListener
import state.AppState
import tracker.LifecycleTracker
import app.tiktok.query.VipUnlocker

class BasicApp : Application() {

    /**
     * Assigned in attachBaseContext, so it is set before onCreate or any activity runs.
     */
    lateinit var inputMethodManager: InputMethodManager

    override fun onCreate() {
        super.onCreate()
        // Defaults are registered before fetchAndActivate, so reads return the serialized default
        // config until a fetched value is activated.
        RemoteConfig.client().setDefaultsAsync(
            mapOf(
                "global_config" to GsonHolder.getGson().toJson(RemoteConfig.defaultGlobalConfig)
            )
        )
        // RemoteConfig itself handles completion of this first fetch, while RemoteConfigListener
        // receives later real-time updates.
        RemoteConfig.client().fetchAndActivate().addOnCompleteListener(RemoteConfig)
        RemoteConfig.client().addOnConfigUpdateListener(RemoteConfigListener())

        // The time is written only while the stored value is 0, so once set it stays the first
        // recorded launch time.
        if (LauncherPrefs.lastLauncherTimePref.getValue(LauncherPrefs.properties[0]) == 0L) {
            LauncherPrefs.lastLauncherTimePref.setValue(LauncherPrefs.properties[0], System.currentTimeMillis())
        }

        try {
            // Updates the security provider through Google Play services, then builds a TLS 1.2
            // engine; any failure is only printed and startup continues.
            ProviderInstaller.installIfNeeded(applicationContext)
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var processName: String? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getProcessName() else null
            // getProcessName exists only from API 28; a null or empty result falls back to
            // ProcessHelper, and a remaining null becomes an empty string.
            if (processName == null || processName.isEmpty()) {
                processName = ProcessHelper.currentProcessName()
            }

            if (processName == null) {
                processName = ""
            }

            // A process other than the default one gets its own WebView data directory
            if ("repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver" != processName
                    || packageName != processName
            ) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        AppState.analytics = FirebaseAnalytics.getInstance(this)
        registerActivityLifecycleCallbacks(AdsManager.INSTANCE)
        registerActivityLifecycleCallbacks(LifecycleTracker)
        LifecycleTracker.handle()
        // Inside run, this is the VipUnlocker, so it is what joins BillingManager.listeners, while
        // this@BasicApp supplies the builder's context; the client is stored before
        // startConnection, so it is already set when the connection is reported.
        VipUnlocker(this).run {
            BillingManager.billingClient =
                BillingClient.newBuilder(this@BasicApp).setListener(BillingManager)
                    .enablePendingPurchases().build()
            BillingManager.listeners.add(this)
            BillingManager.billingClient.startConnection(BillingConnectionListener())
        }
    }

    /**
     * Runs before onCreate, so AppContext.app and inputMethodManager are ready for everything
     * onCreate does.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.app = this
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        MultiDex.install(base)

        // The activity counter starts at zero and is registered ahead of the callbacks added in
        // onCreate.
        registerActivityLifecycleCallbacks(ActivityCounter(activityCount = AtomicInteger(0)))
        // Wrap the current default handler so uncaught exceptions pass through CrashReporter first
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(Thread.getDefaultUncaughtExceptionHandler()))

        MultiDex.install(this)
    }
}
