/*
 * Robolectric tests for the remove-ads purchase, run against Store, a hand-written BillingClient
 * placed into BillingManager so that the dialog, purchase handling and VIP state can be driven
 * without a real store. openDialog installs the store, runs its connection listener, registers
 * LifecycleTracker and shows RemoveAdsDialog on a themed activity; splash and main instead start
 * the app the way the launcher does. BillingManager's cache, listeners and connection flag, and
 * Prefs' preferences, outlive a single test, so reset clears them first. Anything the code posts
 * to the main looper only takes effect after idle, so tests idle before they assert.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.connection.BillingConnectionListener
import app.tiktok.query.ConfirmDialog
import app.tiktok.query.VipUnlocker
import app.ui.DownloadFragment
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.messaging.FirebaseMessaging
import com.valderio.admob.AdsManager
import databinding.DialogConfirmBinding
import com.android.billingclient.api.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.Prefs
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.MainActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.splash.SplashActivity
import tracker.LifecycleTracker

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    /**
     * One OK result shared by every Store answer, so each connection, query, acknowledgement and
     * billing flow reports success.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** The store as these tests need it: answers what it holds and records what the app asks of it. */
    inner class Store(val products: List<ProductDetails>, val purchases: List<Purchase> = listOf()) : BillingClient() {
        // Purchase tokens in the order acknowledgePurchase received them; the purchase test polls
        // this list because the acknowledgement is not done by the time the main looper is idle.
        val acknowledged = ArrayList<String>()
        // Counts launchBillingFlow calls; Buy should raise it to 1 when plans exist and leave it
        // at 0 when the store has none.
        var flows = 0
        // Answers inside the call on the caller's thread, so setup has finished by the time
        // startConnection returns.
        override fun startConnection(l: BillingClientStateListener) = l.onBillingSetupFinished(ok)
        // Ignores which ids were asked for and returns every product the store was built with.
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = l.onProductDetailsResponse(ok, products)
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok, purchases)
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) { acknowledged += p.purchaseToken; l.onAcknowledgePurchaseResponse(ok) }
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult { flows++; return ok }
        // 2 is BillingClient.ConnectionState.CONNECTED, matching isReady.
        override fun getConnectionState() = 2
        override fun isReady() = true
        override fun isFeatureSupported(f: String) = ok
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = TODO()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = TODO()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
        override fun endConnection() {}
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
    }

    // Product details as the store sends them (the library builds them from this JSON)
    private fun product(id: String, type: String, price: String): ProductDetails {
        // Subscriptions get one offer with a single monthly (P1M) pricing phase, whatever the id;
        // other types get a one-time offer. For example, product("vip_year", "subs", "$9.99")
        // yields offer token "t-vip_year" priced "$9.99".
        val offer = if (type == "subs") """"subscriptionOfferDetails":[{"basePlanId":"p","offerIdToken":"t-$id","offerTags":[],
            "pricingPhases":[{"formattedPrice":"$price","priceAmountMicros":1,"priceCurrencyCode":"USD","billingPeriod":"P1M","recurrenceMode":1}]}]"""
            else """"oneTimePurchaseOfferDetails":{"formattedPrice":"$price","priceAmountMicros":1,"priceCurrencyCode":"USD"}"""
        // The offer fragment is spliced in as the last member of the outer JSON object, after
        // skuDetailsToken.
        val json = """{"productId":"$id","type":"$type","title":"VIP","name":"VIP","description":"","skuDetailsToken":"s",$offer}"""
        // ProductDetails' String constructor is not public, so it is reached by reflection; a
        // malformed JSON string surfaces as an exception from newInstance.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
    }

    /**
     * The store goes into BillingManager before startConnection, because the store calls the
     * listener back at once, inside that call.
     */
    private fun openDialog(store: Store): RemoveAdsDialog {
        BillingManager.billingClient = store
        store.startConnection(BillingConnectionListener())
        // Registered before the activity is built, so the tracker sees that activity being
        // created.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LifecycleTracker)
        // The theme is set before setup() runs onCreate, since AppCompat views require an
        // AppCompat theme at inflation.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        return RemoveAdsDialog(activity).apply { show() }
    }

    /**
     * Runs every task due now on the main looper, which is how posted toasts, dialogs and
     * dismissals take effect in these tests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The app's start as the launcher makes it: the splash, then the main screen it starts
    private fun splash(intent: Intent = Intent()) = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    /**
     * MainActivity is built from the intent the splash actually started, then idled so the dialogs
     * it posts are showing.
     */
    private fun main(splash: SplashActivity) =
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get().also { idle() }

    /**
     * Leftover main-looper tasks from the previous test run first, so they cannot act on the state
     * reset below.
     */
    @Before fun reset() {
        idle()
        BillingManager.cache.clear()
        // only the unlocker this test's BasicApp registered stays
        BillingManager.listeners.retainAll { it is VipUnlocker && it.app === RuntimeEnvironment.getApplication() }
        Prefs.sharedPreferences = null
        BillingManager.connected = false
    }

    /**
     * Three plans map to "$price\nper month", "per year" and "forever"; the year plan is chosen
     * and Buy must launch exactly one flow (only the count is checked).
     */
    @Test fun plansShowTheStorePricesAndBuyLaunchesTheChosenOne() {
        val store = Store(listOf(product("vip_month", "subs", "$1.99"), product("vip_year", "subs", "$9.99"), product("vip_forever", "inapp", "$19.99")))
        val binding = openDialog(store).getBinding()
        assertEquals("$1.99\nper month", binding.tvMonth.text.toString())
        assertEquals("$9.99\nper year", binding.tvYear.text.toString())
        assertEquals("$19.99\nforever", binding.tvForever.text.toString())
        binding.tvYear.performClick()
        binding.btnBuy.performClick()
        assertEquals(1, store.flows)
    }

    /**
     * With an empty product list, Buy shows the billing_unavailable toast and flows stays 0.
     */
    @Test fun withoutProductsBuyTellsTheUserAndLaunchesNothing() {
        val store = Store(listOf())
        val binding = openDialog(store).getBinding()
        binding.btnBuy.performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(0, store.flows)
    }

    @Test fun aPurchaseIsAcknowledgedAndMakesTheUserVip() {
        AdsManager.adsEnabled = true
        FirebaseMessaging.subscribedTopics.clear()
        val json = """{"orderId":"GPA.1","packageName":"p","productId":"vip_forever","purchaseTime":1,"purchaseState":0,"purchaseToken":"tok-1"}"""
        val purchase = Purchase(json, "signature")
        val store = Store(listOf(), listOf(purchase))
        val dialog = openDialog(store)
        // Called directly, as the store would call it after a billing flow; its effects are
        // posted, hence the idle that follows.
        BillingManager.onPurchasesUpdated(ok, mutableListOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals("Remove Ads Success.", ShadowToast.getTextOfLatestToast())
        // adsEnabled was set true above, so reading false proves that the VipUnlocker kept by
        // reset ran.
        assertFalse(AdsManager.adsEnabled) // the app's VipUnlocker
        assertEquals(setOf("vip_discount"), FirebaseMessaging.subscribedTopics)
        // Waits up to 50 × 100 ms for the acknowledgement before asserting its token.
        for (i in 0 until 50) if (store.acknowledged.isEmpty()) Thread.sleep(100)
        assertEquals(listOf("tok-1"), store.acknowledged)
        // checkPurchase suspends, so it runs under runBlocking; the store returns this same
        // purchase from queryPurchasesAsync.
        assertTrue(runBlocking { BillingManager.checkPurchase() })
        assertTrue(Prefs.get(RuntimeEnvironment.getApplication()).getBoolean("is_vip", false))
    }

    /**
     * A "discount_50" link in the launch intent makes the main screen ask first; confirming opens
     * the remove-ads dialog, and the same link delivered to the running app through onNewIntent
     * asks again.
     */
    @Test fun aDiscountLinkOffersTheRemoveAdsDialog() {
        val main = main(splash(Intent().putExtra("tiktok_url", "discount_50")))
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        (confirm.bindingLazy.value as DialogConfirmBinding).confirmButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is RemoveAdsDialog)
        main.onNewIntent(Intent().putExtra("tiktok_url", "discount_50")) // the app already open
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmDialog)
    }

    /**
     * commit() writes is_vip synchronously before the splash reads it, and initialized = false
     * makes the ad setup run again; ads must then stay off through startup, hidden in the download
     * tab, and absent from two downloads.
     */
    @Test fun aVipStartsAgainWithoutAds() {
        Prefs.get(RuntimeEnvironment.getApplication()).edit().putBoolean("is_vip", true).commit()
        AdsManager.initialized = false
        synchronized(AppLovinSdk.shownAds) { AppLovinSdk.shownAds.clear() }
        val splash = splash()
        assertFalse(AdsManager.adsEnabled)
        val main = main(splash)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
        assertEquals(View.GONE, tab.binding.adContainer.adTemplate.visibility)
        assertEquals(View.GONE, tab.binding.nativeAd.root.visibility)
        repeat(2) { tab.checkConnectionAndDownload("https://example.com/$it") }
        assertEquals(0, AppLovinSdk.shownAds.size)
    }
}
