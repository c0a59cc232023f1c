// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (not served here): what initializeSdk hands its
// listener; the app reads nothing of it.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
