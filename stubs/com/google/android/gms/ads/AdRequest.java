// Stand-in for play-services-ads' AdRequest (not served here): an empty request; the stand-in loads use nothing of it.
package com.google.android.gms.ads;

public class AdRequest {
    /** The real SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
