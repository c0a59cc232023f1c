/*
 * Callback given a raw list of purchases; RemoveAdsDialog treats each call as a completed
 * purchase.
 */
package app.billing;

import java.util.ArrayList;

public interface PurchaseListener {
    void onPurchased(ArrayList purchases);
}
