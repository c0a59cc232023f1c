// Stand-in for firebase-config's ConfigUpdate (not served here): the keys a real-time update changed.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ConfigUpdate {
    private final Set<String> updatedKeys;

    private ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdate(Collections.unmodifiableSet(new HashSet<>(updatedKeys)));
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
