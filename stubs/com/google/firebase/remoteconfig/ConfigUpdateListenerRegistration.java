// Stand-in for firebase-config's ConfigUpdateListenerRegistration (not served here): removes a listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
