/*
 * Unchecked exception that carries the Feature found missing; its message is "Missing " followed
 * by the feature's string form, or "null" when the feature is null.
 */
package app.client;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final com.google.android.gms.common.Feature feature;

    public MissingFeatureException(com.google.android.gms.common.Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
