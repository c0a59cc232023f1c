/*
 * Handles the two buttons of RemoveAdsDialog: one dismisses it, the other turns the checked radio
 * button into a product ID and launches the billing flow for that product's cached details. The
 * current Activity comes from ActivityTracker, and the client, the connected flag and the product
 * details come from BillingManager statics. When the details are missing or launching throws, the
 * error is sent to Crashlytics (for exceptions) and listeners get
 * BillingManager.notifyListeners(-4). When there is no client or the product is not cached, a
 * toast is shown instead.
 */
package app.billing;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import core.ActivityTracker;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

import java.util.List;

public final class VipDialogClickListener implements View.OnClickListener {
    /**
     * 0 dismisses; any other value takes the default branch and starts a purchase.
     */
    public final int action;
    public final RemoveAdsDialog dialog;

    public VipDialogClickListener(RemoveAdsDialog removeAdsDialog, int action) {
        this.action = action;
        this.dialog = removeAdsDialog;
    }

    @Override
    public final void onClick(View view) {
        RemoveAdsDialog removeAdsDialog = this.dialog;
        switch (this.action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeAdsDialog, "this$0");
                removeAdsDialog.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(removeAdsDialog, "this$0");
                // Launching billing needs an Activity; if none is tracked, the buy click does
                // nothing.
                Activity currentActivity = ActivityTracker.currentActivity.get();
                if (currentActivity != null) {
                    int checkedRadioButtonId = removeAdsDialog.getBinding().rgPlans.getCheckedRadioButtonId();
                    // The monthly plan is used unless another plan button is checked
                    String productId = "vip_month";
                    // The lifetime plan maps to vip_forever_2 while connected and to vip_forever
                    // otherwise, matching the price the dialog shows; an unknown ID, such as -1
                    // when nothing is checked, keeps vip_month.
                    if (checkedRadioButtonId != R.id.rb_month) {
                        if (checkedRadioButtonId == R.id.rb_forever) {
                            if (BillingManager.connected) {
                                productId = "vip_forever_2";
                            } else {
                                productId = "vip_forever";
                            }
                        } else if (checkedRadioButtonId == R.id.rb_year) {
                            productId = "vip_year";
                        }
                    }
                    BillingClient billingClient = BillingManager.billingClient;
                    // Nothing is launched when the client is missing or the chosen product has no
                    // cached details; the user gets a toast in that case.
                    if (billingClient != null && BillingManager.cache.containsKey(productId)) {
                        // outcome holds Unit on success, otherwise a wrapped failure
                        Object outcome;
                        // Labelled blocks run the launch like a caught call: leaving attempt
                        // normally keeps outcome as Unit, while leaving caught falls through to
                        // wrap the Throwable as a failure.
                        attempt:
                        {
                            Throwable failure;
                            caught:
                            {
                                ProductDetails productDetails;
                                try {
                                    productDetails = (ProductDetails) BillingManager.cache.get(productId);
                                } catch (Throwable th) {
                                    failure = th;
                                    break caught;
                                }
                                // Set before the launch so that the break out of attempt reports
                                // success.
                                outcome = kotlin.Unit.INSTANCE;
                                try {
                                    // Stays null when the cached entry is null, which sends the -4
                                    // notification below.
                                    Object launched = null;
                                    if (productDetails != null) {
                                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
                                        String productType = productDetails.getProductType();
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(productType, "subs")) {
                                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                                            // A subscription launch always gets a token: the first
                                            // offer's token if it is non-empty, otherwise "-1".
                                            String offerToken = "-1";
                                            if (subscriptionOfferDetails != null) {
                                                ProductDetails.SubscriptionOfferDetails firstOffer = kotlin.collections.CollectionsKt.firstOrNull(subscriptionOfferDetails);
                                                if (firstOffer != null) {
                                                    String token = firstOffer.getOfferToken();
                                                    if (token != null) {
                                                        // An empty token is handled like a missing one, so
                                                        // "" becomes "-1".
                                                        String nonEmptyToken = token.length() > 0 ? token : null;
                                                        if (nonEmptyToken != null) {
                                                            offerToken = nonEmptyToken;
                                                        }
                                                    }
                                                }
                                            }
                                            paramsBuilder.setOfferToken(offerToken);
                                        }
                                        List productDetailsParamsList = kotlin.collections.CollectionsKt.listOf(paramsBuilder.build());
                                        // Only one product is ever purchased per launch, and every
                                        // launch is marked as a personalized offer.
                                        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setIsOfferPersonalized(true).build();
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(params, "build(...)");
                                        BillingClient client = BillingManager.billingClient;
                                        if (client == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                                            throw null;
                                        }
                                        BillingResult result = client.launchBillingFlow(currentActivity, params);
                                        // The response code is read and discarded, so a non-OK
                                        // result from launchBillingFlow is not reported here.
                                        result.getResponseCode();
                                        launched = outcome;
                                    }
                                    if (launched == null) {
                                        // Same code as the exception path, so listeners cannot
                                        // tell missing details from a thrown error.
                                        BillingManager.notifyListeners(-4);
                                    }
                                    break attempt;
                                } catch (Throwable th) {
                                    failure = th;
                                }
                            }
                            // Reached only from the two catch blocks; wraps the Throwable as a
                            // failed Result.
                            outcome = kotlin.ResultKt.createFailure(failure);
                        }
                        // A Unit outcome yields null, so nothing is recorded after a successful
                        // launch.
                        Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
                        if (error != null) {
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
                            BillingManager.notifyListeners(-4);
                        }
                    } else {
                        // The store answered no plans (or is not connected): the user is told so.
                        android.widget.Toast.makeText(removeAdsDialog.getContext(), R.string.billing_unavailable, android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
                // The buy branch always ends here, whatever happened above.
                return;
        }
    }
}
