package app.connection

import app.billing.BillingManager
import app.billing.billingRoutine
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Listener of the billing connection (BasicApp starts it; billingRoutine(1) restarts it). Once connected it asks the
 * store for the plans of BillingManager.subsParams and inappParams and keeps their details in BillingManager.cache
 * by product id, where RemoveAdsDialog reads the prices and VipDialogClickListener the product to buy.
 */
class BillingConnectionListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // For any response other than OK nothing is queried, and the cache keeps its earlier
        // entries.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        for (params in listOf(BillingManager.subsParams, BillingManager.inappParams)) {
            // Both queries run at the same time, and each result is applied on its own. A failing
            // query leaves the other's entries in place.
            BillingManager.billingClient.queryProductDetailsAsync(params) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Keyed by product id, so a later result replaces the earlier details for the
                    // same id.
                    for (product in details) BillingManager.cache[product.productId] = product
                }
            }
        }
    }

    // Reconnects after a pause (billingRoutine's reconnect branch)
    override fun onBillingServiceDisconnected() {
        GlobalScope.launch { billingRoutine(1) }
    }
}
