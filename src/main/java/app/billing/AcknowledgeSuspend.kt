/*
 * Suspending wrapper that acknowledges a purchase token and drops the result.
 */
package app.billing

suspend fun acknowledgeSuspend(token: String) {
    BillingManager.acknowledgePurchase(token)
}
