// Stand-in for the AppLovin MAX SDK's MaxError (not served here): why a load failed.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
