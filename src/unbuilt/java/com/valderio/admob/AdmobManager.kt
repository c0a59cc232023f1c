/*
 * Loads native ads for one ad unit on a background thread pool and shows an interstitial when a
 * lifecycle start event fires. loadNative builds a loader, attaches native options, a success
 * callback and a failure forwarder, then sends one request. The activity callbacks keep
 * currentActivity pointing at the last started or resumed activity. onStart reads that activity
 * together with autoShowEnabled, showCondition and interstitialAd to decide whether to show the
 * ad.
 */
package com.valderio.admob

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.internal.ads.zzbfc
import com.google.android.gms.internal.ads.zzbou
import com.google.android.gms.internal.ads.zzbsk
import com.google.android.gms.internal.ads.zzcat

import e6.b_2
import e6.k_2
import e6.u_2

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import m6.c4_2
import m6.e3_2
import m6.f3_2
import m6.l0_2
import m6.n_2
import m6.q2_2
import m6.r2_2
import m6.s3_2
import m6.u3_2

import p6.a_2

import util.AppUtil

@SuppressLint("StaticFieldLeak")
internal object AdmobManager: Application.ActivityLifecycleCallbacks, LifecycleObserver {

    var initialized = false

    var adConfig: a_2? = null

    var interstitialAd: g6.a_2? = null
    var showingAd = false
    var pendingNativeAdListeners = CopyOnWriteArrayList<t6.b_2>()
    val pendingAdListeners = CopyOnWriteArrayList<b_2>()
    var nativeAdListeners = CopyOnWriteArrayList<t6.b_2>()
    var adListeners = CopyOnWriteArrayList<b_2>()

    var currentActivity: Activity? = null
    var showCondition : ((Activity) -> Boolean)? = null

    val scheduler = Executors.newScheduledThreadPool(4)
    /**
     * When this is false, onStart returns before any other check.
     */
    var autoShowEnabled = true

    /**
     * Returns at once, because building the loader and sending the request run later on scheduler.
     * nativeListeners must not be empty. listeners may be null: then only the native listener
     * hears of success, and failures reach no one.
     */
    fun loadNative(adUnitId:String, nativeListeners : List<t6.b_2>, listeners: List<b_2>?) {
        GlobalScope.launch(scheduler.asCoroutineDispatcher()) {
            val options = u_2(u_2.a_2().apply{
                a = true
            })
            val context = AppUtil.applicationContext
            // native ad loader builder for this ad unit
            val adLoaderBuilder = n_2(m6.u_2.f.b, context, adUnitId, zzbou()).d(context, false) as l0_2
            // Each builder step has its own try, so a RemoteException is logged and the steps
            // after it still run.
            try {
                adLoaderBuilder.zzo(zzbfc(4, false, -1, false, 1, s3_2(options), false, 0, 0, false))
            } catch (e: RemoteException) {
                zzcat.zzk("Failed to specify native ad options", e)
            }
            try {
                adLoaderBuilder.zzk(zzbsk {
                    // 成功回调
                    val nativeListener = nativeListeners.first()
                    // Only the first native listener receives the loaded ad, and the rest of the
                    // list is ignored.
                    nativeListener.onAdLoaded(it)
                    listeners?.forEach { listener ->
                        listener.onAdLoaded()
                    }
                })
            } catch (e: RemoteException) {
                zzcat.zzk("Failed to add google native ad listener", e)
            }
            try {
                // Failures go through FailedAdListener to the same listeners list that the success
                // callback notifies.
                adLoaderBuilder.zzl(u3_2(FailedAdListener(listeners)))
            } catch (e: RemoteException) {
                zzcat.zzk("Failed to set AdListener.", e)
            }
            val adLoader = try {
                e6.d_2(context, adLoaderBuilder.zze(), c4_2.a)
            } catch (e: RemoteException) {
                zzcat.zzh("Failed to build AdLoader.", e)
                // On failure a loader built from e3_2(f3_2()) takes its place, so adLoader is
                // always assigned and the load call below still runs.
                e6.d_2(context, e3_2(f3_2()), c4_2.a)
            }
            val requestBuilder = q2_2()
            // test device hash
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val request = r2_2(requestBuilder)
            try {
                // A RemoteException here is only logged, and no listener is told about it.
                adLoader.c.zzh(adLoader.a.a(adLoader.b, request), 1)
            } catch (e: RemoteException) {
                zzcat.zzh("Failed to load ads.", e)
            }
        }
    }


    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // This clears the reference whichever activity is destroyed, so onStart returns early
        // until another activity starts or resumes.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Both starting and resuming record the activity, so onStart sees the latest one.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!autoShowEnabled) return
        // Without a recorded activity there is nothing to show the ad over.
        val activity = currentActivity ?:return
        // the ad is shown only when a condition is set and it returns false
        val condition = showCondition ?: return
        if (condition(activity)) return
        // If no interstitial has been assigned, the safe call does nothing.
        interstitialAd?.show(activity)
    }


    /**
     * Load failures are handed on to the listeners passed to loadNative.
     */
    private class FailedAdListener(private val listeners: List<b_2>?): b_2(){
        /**
         * If the list is null, the error is dropped.
         */
        override fun onAdFailedToLoad(error: k_2) { listeners?.forEach { it.onAdFailedToLoad(error) } }
    }
}
