// Stand-in for firebase-config's FirebaseRemoteConfigException (not served here); FirebaseException is the real
// one from play-services-basement.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
