package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.billing.BillingManager

// Publishes the purchase state; on failure waits a second and starts the check again.
fun MainViewModel.checkPurchaseState() {
    // The check runs in GlobalScope, so it is not cancelled when the caller goes away.
    GlobalScope.launch(Dispatchers.IO) {
        runCatching {
            val isBillingPurchase = BillingManager.checkPurchase()
            loadingLiveData.postValue(isBillingPurchase)
        }.onFailure {
            // The retry has no limit and waits only 1000 ms, so a lasting failure keeps retrying
            // each second.
            delay(1000L)
            checkPurchaseState()
        }
    }
}
