package com.valderio.admob;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdLoader;

import java.util.Iterator;

// The rest of AdsManager is in src/main/java. This member waits here: nothing calls it, and no ad
// network has the prepare it asks for.
public final class AdsManager {

    /**
     * No-op when adsEnabled is false or the provider list is empty.
     */
    public static void prepareAds(FragmentActivity activity) {
        if (!adsEnabled) {
            return;
        }
        // Stops at the first provider that accepts the activity
        Iterator iterator = ((Iterable) getAdProviders()).iterator();
        // The loop body is empty. Each prepare call runs in the condition, and a false return
        // moves on to the next provider.
        while (iterator.hasNext() && !((AdLoader) iterator.next()).prepare(activity)) {}
    }
}
