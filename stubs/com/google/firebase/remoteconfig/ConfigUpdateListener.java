// Stand-in for firebase-config's ConfigUpdateListener (not served here): the real-time update callback.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
