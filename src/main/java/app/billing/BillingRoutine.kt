package app.billing

import app.connection.BillingConnectionListener
import app.util.AppContext
import prefs.Prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 0 returns the VIP flag, 1 reconnects after 5000 ms, other values rerun 0 on IO; only 0 returns a
 * Boolean, others return Unit.
 */
suspend fun billingRoutine(i: Int): Any {
    when (i) {
        0 -> {
            // Falls back to one-time purchases when no subscription is active
            if (!BillingManager.queryPurchases("subs")) {
                BillingManager.queryPurchases("inapp")
            }
            return Prefs.get(AppContext.context).getBoolean("is_vip", false)
        }
        1 -> { // Reconnect
            delay(5000L)
            BillingManager.billingClient.startConnection(BillingConnectionListener())
        }
        else -> {
            // Refreshes the VIP state off the calling thread
            withContext(Dispatchers.IO) { billingRoutine(0) }
        }
    }
    return Unit
}
