/*
 * Immutable pair of a product ID and a transaction ID with value equality, so two items holding
 * equal strings are equal and hash alike.
 */
package app.billing;

public final class GoogleItem {
    public final String productID;
    public final String transactionID;

    public GoogleItem(String productID, String transactionID) {
        this.productID = productID;
        this.transactionID = transactionID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleItem)) {
            return false;
        }
        GoogleItem googleItem = (GoogleItem) obj;
        if (!java.util.Objects.equals(this.productID, googleItem.productID) || !java.util.Objects.equals(this.transactionID, googleItem.transactionID)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields, so it throws NullPointerException if
        // either is null; non-null values are combined as transactionID hash plus 31 times
        // productID hash.
        return this.transactionID.hashCode() + (this.productID.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GoogleItem(productID=" + this.productID + ", transactionID=" + this.transactionID + ")";
    }
}
