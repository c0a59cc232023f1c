/*
 * Tracks whether the app may post notifications, keeps that and subscription flags in preferences,
 * and manages Firebase messaging topic subscriptions. areNotificationsEnabled picks one of three
 * checks by API level: the POST_NOTIFICATIONS permission from 33 up, a reflective call into the
 * notification service from 26 up, and a reflective app-op check below that. setNotiEnabled stores
 * the flag, then either subscribes through subscribeTopics or unsubscribes both topics, logging a
 * "noti" analytics event either way. showNotificationSettingsDialog offers a button that opens the
 * system notification settings for this package. As activity lifecycle callbacks, the start and
 * stop hooks count started activities to keep appInForeground current.
 */
package app.notify

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.util.AppContext
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import preference.PreferenceDelegate
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import state.AppState
import kotlin.reflect.KProperty

object NotificationSettings : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started and not yet stopped; only onActivityStarted and
     * onActivityStopped change it.
     */
    var startedActivities = 0
    var appInForeground = false

    /**
     * The default is evaluated once, when this object is first initialised, so it reflects the
     * permission state at that moment rather than at each read.
     */
    val notiEnabledPref = PrefDelegate("noti_enable", areNotificationsEnabled(AppContext.getAppContext()))
    val isVipPref = PrefDelegate("is_vip", false)
    val subHadInitPref = PrefDelegate("sub_had_init", false)
    val subDiscountInitPref = PrefDelegate("sub_discount_init", false)

    /**
     * Each property reads and writes its preference through the private getValue and setValue
     * operators at the end of the file.
     */
    var notiEnable       by notiEnabledPref
    var isVip            by isVipPref
    var subscribeHadInited by subHadInitPref
    var subscribeDiscountHadInited by subDiscountInitPref

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean
    {
        if (Build.VERSION.SDK_INT >= 33)
        {
            // 33以上不属于反射
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return true
            else return false

        }
        else if (Build.VERSION.SDK_INT >= 26)
        {
            // Android 8.0+: ask the notification service through reflection
            val appInfo   = context.applicationInfo
            val pkg       = context.applicationContext.packageName
            val uid       = appInfo.uid

            try
            {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val managerClass        = notificationManager.javaClass

                // The service object comes from the manager's non-public getService, and its
                // areNotificationsEnabledForPackage(pkg, uid) is also non-public, so both methods
                // are made accessible before they are invoked.
                val getServiceMethod = managerClass.getDeclaredMethod("getService")
                getServiceMethod.isAccessible = true
                val service = getServiceMethod.invoke(notificationManager)

                val areEnabledMethod = service.javaClass.getDeclaredMethod("areNotificationsEnabledForPackage", String::class.java, Integer.TYPE)
                areEnabledMethod.isAccessible = true
                // A null or non-Boolean result counts as disabled.
                return ( areEnabledMethod.invoke(service, pkg, uid) as? Boolean ) ?: false
            } catch (e: Exception) {
                // Any reflection failure in this branch reports notifications as enabled, whereas
                // a failure in the branch below reports them disabled.
                return true
            }
        }
        else
        {
            // Before Android 8.0: check the OP_POST_NOTIFICATION app-op through reflection
            val appOps          = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo         = context.applicationInfo
            val pkg             = context.applicationContext.packageName
            val uid             = appInfo.uid

            try
            {
                val appOpsClass     = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java)
                val opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")

                val value = opPostNotificationValue[Integer.TYPE] as Int
                // Only MODE_ALLOWED counts as enabled; a null result compares unequal and gives
                // false.
                val result = checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) as Int?
                return result == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) { return false }
        }
    }

    @JvmStatic
    fun showNotificationSettingsDialog(context: Context) {
        // Any exception while building or showing the dialog is swallowed, so the caller gets
        // neither an error nor a dialog.
        runCatching {
            val title = context.getString(R.string.subscription_noti_off_title)
            val message = context.getString(R.string.subscription_noti_off_description)
            val setting = context.getString(R.string.repost_share_tiktok_nowatermark_videosave_download_videodownloader_saver_setting)

            // The dialog has only a positive button, and pressing it opens the app's notification
            // settings.
            val listener = OpenSettingsListener(context)

            AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(setting, listener)
                        .create()
                        .show()
        }
    }

    /**
     * Keeps the dialog's context so onClick can start the settings activity from it.
     */
    private class OpenSettingsListener(private val context: Context) : DialogInterface.OnClickListener
    {
        @SuppressLint("InlinedApi")
        override fun onClick(dialog: DialogInterface, which: Int)
        {
            dialog.dismiss()

            // Opens the per-app notification settings screen; the package name is passed in the
            // extras so the screen shows this app.
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)

            val packageName = context.packageName

            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun setNotiEnabled(enabled: Boolean)
    {
        // The preference is written first, and the topic changes follow.
        notiEnable = enabled
        if (enabled) subscribeTopics()
        else {
            Firebase.messaging.unsubscribeFromTopic("video_recommend")
            Firebase.messaging.unsubscribeFromTopic("vip_discount")

            val bundle = Bundle()
            bundle.putBoolean("enable", false)
            AppState.analytics?.logEvent("noti", bundle)
        }
    }

    fun subscribeTopics() {
        Firebase.messaging.subscribeToTopic("video_recommend")

        // VIP users are not subscribed to the discount topic here; an existing subscription is
        // neither added nor removed.
        if (!isVip)
        {
            Firebase.messaging.subscribeToTopic("vip_discount")
        }

        val bundle = Bundle()
        bundle.putBoolean("enable", true)
        // analytics may be null, in which case the event is skipped.
        AppState.analytics?.logEvent("noti", bundle)
    }

    //region[ActivityLifecycle ~ Start]
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    {
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity){}
    override fun onActivityStarted(activity: Activity)
    {
        // The counter rises on every start, as it falls on every stop.
        ++startedActivities
        appInForeground = true
    }

    override fun onActivityStopped(activity: Activity)
    {
        // The count is decremented before the comparison: with two started activities, two stops
        // bring it to 0, and only the second stop clears appInForeground.
        if (--startedActivities == 0)
        {
            appInForeground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
    //endregion
}

/** The app's settings in the "valderio" preferences, as Kotlin delegates of PreferenceDelegate. */
private fun <T> PrefDelegate(key: String, default: T) = PreferenceDelegate("valderio", key, default)
/**
 * Bridges Kotlin's delegate convention to PreferenceDelegate's own getValue(property) and
 * setValue(property, value); thisRef is ignored.
 */
private operator fun <T> PreferenceDelegate<T>.getValue(thisRef: Any?, property: KProperty<*>): T = getValue(property)
private operator fun <T> PreferenceDelegate<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(property, value)
