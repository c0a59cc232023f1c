/*
 * Connects Google Play Billing to the app's VIP state and purchase listeners. Purchase updates
 * from the billing client are filtered to completed purchases and sent to every registered
 * listener, and the first purchase in the update is acknowledged in the background. Owned
 * purchases are queried by product type and the outcome is written to the "is_vip" preference,
 * which checkPurchase reads back through billingRoutine. billingClient must be assigned before any
 * store call.
 */
package app.billing

import app.util.AppContext
import prefs.Prefs

import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync

import com.google.common.collect.ImmutableList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BillingManager : PurchasesUpdatedListener {
    @JvmField val listeners = ArrayList<PurchaseListener>()
    @JvmField val cache = HashMap<String, Any>()
    @JvmField var connected = false
    
    /**
     * If this is still unassigned when acknowledgePurchase, queryPurchases or checkPurchase runs,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    
    /**
     * Built once when the object initialises; the "subs" type matches
     * BillingClient.ProductType.SUBS.
     */
    val subsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
        ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder().setProductId("vip_month").setProductType("subs").build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("vip_weekly").setProductType("subs").build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("vip_year").setProductType("subs").build()
        )).build()
        
    val inappParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
        ImmutableList.of(
             QueryProductDetailsParams.Product.newBuilder().setProductId("vip_forever").setProductType("inapp").build(), 
             QueryProductDetailsParams.Product.newBuilder().setProductId("vip_forever_2").setProductType("inapp").build()
        )).build()

    /**
     * Suspends until the client answers, and returns true only for response code 0, which is
     * BillingResponseCode.OK.
     */
    suspend fun acknowledgePurchase(token: String): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        val result = billingClient.acknowledgePurchase(params)
        return result.responseCode == 0
    }
    
    // Stores whether any completed purchase of the given type exists as the VIP flag
    suspend fun queryPurchases(type: String): Boolean {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        val result = billingClient.queryPurchasesAsync(params)
        // A failed query leaves the stored flag unchanged and returns false, so callers cannot
        // tell a failure from having no purchase.
        if (result.billingResult.responseCode == 0) {
            val hasPurchase = result.purchasesList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            // Every successful query overwrites the flag, so in billingRoutine's fallback the
            // inapp result replaces the false left by the subs query.
            Prefs.get(AppContext.context).edit().putBoolean("is_vip", hasPurchase).apply()

            return hasPurchase
        }
        return false
    }
    
    @JvmStatic fun notifyListeners(code: Int) {
        for (l in listeners) {
            // listeners receive no callback for failures
        }
    }
    
    @JvmStatic fun showDialog(context: Context?) {
        if (context == null) return
        val dialog = RemoveAdsDialog(context)
        dialog.show()
    }

    @JvmStatic fun showPayment(context: Context?) = showDialog(context)

    // The VIP state after querying the store's purchases (billingRoutine's first branch)
    suspend fun checkPurchase(): Boolean = billingRoutine(0) as Boolean
    
    /**
     * An OK result with a null purchase list reaches the final branch and gives -1.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            val validPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            for (l in ArrayList(listeners)) { // a copy: a dialog leaves the list when onPurchased dismisses it
                if (validPurchases.isNotEmpty()) {
                     // Purchases with no product IDs are dropped, and only the first product ID of
                     // each purchase is kept.
                     val list = validPurchases.filter { it.products.isNotEmpty() }.map { GoogleItem(it.products[0], it.purchaseToken) }
                     l.onPurchased(ArrayList(list))
                }
            }
            
            // Only the first entry of the unfiltered list is acknowledged, on a GlobalScope IO
            // coroutine, so this callback does not wait and the outcome is never read.
            val purchase = purchases.firstOrNull()
            if (purchase != null) {
                 val token = purchase.purchaseToken
                 if (token != null) {
                     GlobalScope.launch(Dispatchers.IO) { acknowledgeSuspend(token) }
                 }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
             // Cancellation and any unlisted error both map to -1; only ITEM_ALREADY_OWNED gets
             // its own code, -3.
             notifyListeners(-1)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
             notifyListeners(-3)
        } else {
             notifyListeners(-1)
        }
    }
}
