/*
 * Purchase callback that puts the app into its paid state: ads off in AdsManager, an is_vip flag
 * saved under "valderio", and a subscription to the vip_discount messaging topic. The purchase
 * list itself is not read.
 */
package app.tiktok.query;

import app.billing.PurchaseListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valderio.admob.AdsManager;

import kotlin.jvm.internal.Intrinsics;

import prefs.Prefs;

import java.util.ArrayList;

import android.content.Context;
import android.content.SharedPreferences;

import android.app.Application;

public final class VipUnlocker implements PurchaseListener {

    public final Application app;

    public VipUnlocker(Application app) {
        this.app = app;
    }

    @Override
    public final void onPurchased(ArrayList list) {
        AdsManager.INSTANCE.getClass();
        AdsManager.adsEnabled = false;
        Context paramContext = this.app;
        Intrinsics.checkNotNullParameter(paramContext, "paramContext");
        // Opens the "valderio" preferences from the application context the first time they are
        // needed.
        if (Prefs.sharedPreferences == null) {
            // Mode 0 is Context.MODE_PRIVATE; the shared field is filled once and later calls
            // reuse it.
            SharedPreferences sharedPreferences = paramContext.getApplicationContext().getSharedPreferences("valderio", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            Prefs.sharedPreferences = sharedPreferences;
        }
        SharedPreferences sharedPreferences2 = Prefs.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // apply writes the flag in the background and does not report a failure to the caller.
        sharedPreferences2.edit().putBoolean("is_vip", true).apply();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Subscribes this device to the vip_discount topic of Firebase Cloud Messaging.
        messaging.subscribeToTopic("vip_discount");
    }
}
