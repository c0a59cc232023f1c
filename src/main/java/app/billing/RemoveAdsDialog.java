/*
 * Shows the remove-ads offer with month, year and lifetime prices read from BillingManager.cache,
 * whose keys are product IDs. When a second lifetime product is cached and billing is connected,
 * the regular lifetime price is struck through, the promotional one is shown in red, and that plan
 * is preselected. The close and buy buttons hand their clicks to VipDialogClickListener, which
 * reads the checked plan from this dialog's binding. Between onStart and onStop the dialog sits in
 * BillingManager.listeners, so onPurchased can toast success and dismiss it. If the is_vip
 * preference is set, a toast says ads were already removed.
 */
package app.billing;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.ProductDetails;

import app.core.ShowToastContinuation;
import databinding.DialogRemoveAdsBinding;
import prefs.Prefs;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RemoveAdsDialog extends AlertDialog implements PurchaseListener {
    /**
     * Inflated on the first getBinding call, using the dialog's layout inflater; later calls
     * return the same binding instance.
     */
    public final kotlin.Lazy binding;

    public RemoveAdsDialog(Context context) {
        super(context, 0);
        this.binding = kotlin.LazyKt.lazy(() -> DialogRemoveAdsBinding.inflate(getLayoutInflater()));
    }

    public final DialogRemoveAdsBinding getBinding() {
        return (DialogRemoveAdsBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String yearPrice;
        ProductDetails.SubscriptionOfferDetails yearOffer;
        String monthPrice;
        ProductDetails.PricingPhases yearPricingPhases;
        List<ProductDetails.PricingPhase> yearPhaseList;
        ProductDetails.PricingPhase yearPhase;
        ProductDetails.SubscriptionOfferDetails monthOffer;
        ProductDetails.PricingPhases monthPricingPhases;
        List<ProductDetails.PricingPhase> monthPhaseList;
        ProductDetails.PricingPhase monthPhase;
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout here, and its root becomes the dialog
        // content that every later view lookup goes through.
        setContentView(getBinding().root);
        HashMap cache = BillingManager.cache;
        // A product missing from the cache leaves that plan's text as the layout defines it.
        ProductDetails monthDetails = (ProductDetails) cache.get("vip_month");
        String price = null;
        if (monthDetails != null) {
            List<ProductDetails.SubscriptionOfferDetails> monthOffers = monthDetails.getSubscriptionOfferDetails();
            // Takes the first pricing phase of the first offer; if any link in the chain is
            // missing, monthPrice is null and the concatenation below shows the text "null" above
            // the plan label.
            if (monthOffers == null || (monthOffer = kotlin.collections.CollectionsKt.firstOrNull(monthOffers)) == null || (monthPricingPhases = monthOffer.getPricingPhases()) == null || (monthPhaseList = monthPricingPhases.getPricingPhaseList()) == null || (monthPhase = kotlin.collections.CollectionsKt.firstOrNull(monthPhaseList)) == null) {
                monthPrice = null;
            } else {
                monthPrice = monthPhase.getFormattedPrice();
            }
            getBinding().tvMonth.setText(monthPrice + "\n" + getContext().getString(R.string.plan_month));
        }
        ProductDetails foreverDetails = (ProductDetails) cache.get("vip_forever");
        if (foreverDetails != null) {
            ProductDetails foreverPromoDetails = (ProductDetails) cache.get("vip_forever_2");
            // The promotional layout is used only when vip_forever_2 is cached and
            // BillingManager.connected is true; otherwise just the regular one-time price is
            // shown.
            if (foreverPromoDetails == null || !BillingManager.connected) {
                ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = foreverDetails.getOneTimePurchaseOfferDetails();
                if (oneTimePurchaseOfferDetails != null) {
                    price = oneTimePurchaseOfferDetails.getFormattedPrice();
                }
                getBinding().tvForever.setText(price + "\n" + getContext().getString(R.string.plan_forever));
            } else {
                // Preselecting the lifetime plan makes the buy button purchase vip_forever_2 while
                // billing stays connected.
                getBinding().rgPlans.check(R.id.rb_forever);
                ProductDetails.OneTimePurchaseOfferDetails regularOffer = foreverDetails.getOneTimePurchaseOfferDetails();
                String formattedPrice = regularOffer != null ? regularOffer.getFormattedPrice() : null;
                ProductDetails.OneTimePurchaseOfferDetails promoOffer = foreverPromoDetails.getOneTimePurchaseOfferDetails();
                if (promoOffer != null) {
                    price = promoOffer.getFormattedPrice();
                }
                // Regular price struck through, promotional price in red
                SpannableString spannableString = new SpannableString(formattedPrice + " " + price + "\n" + getContext().getString(R.string.plan_forever));
                // For a regular price "$9.99" (length 5) and a promotional price "$4.99", the text
                // is "$9.99 $4.99" plus the label, and the strikethrough covers indices 0 to 5,
                // the regular price alone.
                spannableString.setSpan(new StrikethroughSpan(), 0, formattedPrice != null ? formattedPrice.length() : 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StrikethroughSpan(), 0, formattedPrice != null ? formattedPrice.length() : 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int length = formattedPrice != null ? formattedPrice.length() : 0;
                // With the same prices, red runs from index 5 to 5 + 5 + 1 = 11, covering the
                // space and "$4.99"; with a null regular price, both ranges start at 0.
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), length, (price != null ? price.length() : 0) + length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                getBinding().tvForever.setText(spannableString);
            }
        }
        ProductDetails yearDetails = (ProductDetails) cache.get("vip_year");
        if (yearDetails != null) {
            List<ProductDetails.SubscriptionOfferDetails> yearOffers = yearDetails.getSubscriptionOfferDetails();
            if (yearOffers == null || (yearOffer = kotlin.collections.CollectionsKt.firstOrNull(yearOffers)) == null || (yearPricingPhases = yearOffer.getPricingPhases()) == null || (yearPhaseList = yearPricingPhases.getPricingPhaseList()) == null || (yearPhase = kotlin.collections.CollectionsKt.firstOrNull(yearPhaseList)) == null) {
                yearPrice = null;
            } else {
                yearPrice = yearPhase.getFormattedPrice();
            }
            getBinding().tvYear.setText(yearPrice + "\n" + getContext().getString(R.string.plan_year));
        }
        // Becomes 1 only when a context exists and the is_vip preference is true.
        int vip = 0;
        // Action 0 closes the dialog; action 1 starts the purchase of the checked plan.
        getBinding().btnClose.setOnClickListener(new VipDialogClickListener(this, 0));
        getBinding().btnBuy.setOnClickListener(new VipDialogClickListener(this, 1));
        Context context = getContext();
        if (context != null) {
            // Prefs.sharedPreferences is a static created once from the application context, so
            // every later reader shares the same "valderio" preferences.
            if (Prefs.sharedPreferences == null) {
                SharedPreferences appPreferences = context.getApplicationContext().getSharedPreferences("valderio", 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appPreferences, "getSharedPreferences(...)");
                Prefs.sharedPreferences = appPreferences;
            }
            SharedPreferences sharedPreferences = Prefs.sharedPreferences;
            if (sharedPreferences == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            } else if (sharedPreferences.getBoolean("is_vip", false)) {
                vip = 1;
            }
        }
        if (vip != 0) {
            // The toast is launched on the main dispatcher in GlobalScope; the dialog is still
            // shown afterwards.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowToastContinuation(getContext(), "You had removed ads", null));
        }
    }

    /**
     * Reached through BillingManager.listeners; the purchase list is ignored, and each call toasts
     * success and closes the dialog.
     */
    @Override
    public final void onPurchased(ArrayList purchases) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowToastContinuation(getContext(), "Remove Ads Success.", null));
        dismiss();
    }

    @Override
    public final void onStart() {
        // The contains check keeps at most one entry for this dialog, even if onStart runs again.
        super.onStart();
        ArrayList listeners = BillingManager.listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    @Override
    public final void onStop() {
        // Removing the dialog on stop means purchases finishing while it is hidden or dismissed
        // are not delivered to it.
        super.onStop();
        ArrayList listeners = BillingManager.listeners;
        if (listeners.contains(this)) {
            listeners.remove(this);
        }
    }
}
