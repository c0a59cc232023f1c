/*
 * Coroutine continuation for BillingManager.queryPurchases: on resume it stores the result, sets
 * label's sign bit, and re-enters queryPurchases with itself.
 */
package app.billing;

public final class PurchaseContinuation extends M3.c_2 {
    public int label;
    public Object result;

    public PurchaseContinuation(K3.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingManager.queryPurchases(null, this);
    }
}
