package app.tiktok.query;

import util.Helpers;

import app.billing.PurchaseListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.valderio.admob.AdsManager;

import kotlin.jvm.internal.Intrinsics;

import prefs.Prefs;

import events.TopicManager;

import common.TopicOperation;

import java.util.ArrayList;

import android.content.Context;
import android.content.SharedPreferences;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.BasicApp;

/**
 * When a purchase completes, turns ads off, records VIP status and subscribes to the VIP topic.
 */
public final class VipUnlocker implements PurchaseListener {

    public final BasicApp app;

    public VipUnlocker(BasicApp app) {
        this.app = app;
    }

    @Override
    public final void onPurchased(ArrayList list) {
        AdsManager.INSTANCE.getClass();
        // Ads are disabled only in memory; this is not persisted.
        AdsManager.adsEnabled = false;
        Context paramContext = this.app;
        Intrinsics.checkNotNullParameter(paramContext, "paramContext");
        // Opens the "valderio" preferences from the application context the first time they are
        // needed.
        if (Prefs.sharedPreferences == null) {
            SharedPreferences sharedPreferences = paramContext.getApplicationContext().getSharedPreferences("valderio", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            Prefs.sharedPreferences = sharedPreferences;
        }
        SharedPreferences sharedPreferences2 = Prefs.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // apply() writes asynchronously, so a crash right after this may lose the flag.
        sharedPreferences2.edit().putBoolean("is_vip", true).apply();
        TopicManager.INSTANCE.getClass();
        FirebaseMessaging messaging = Helpers.getMessaging();
        // Queues the "vip_discount" topic operation to run after the messaging task succeeds.
        messaging.i.onSuccessTask(new TopicOperation("vip_discount", 1));
    }
}
