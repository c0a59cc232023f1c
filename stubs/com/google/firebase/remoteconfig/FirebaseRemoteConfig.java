// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): not served here and no server may be
// reached. It keeps the defaults the app sets and the values a test or the start hands in as "server" values
// (setServerValues); fetchAndActivate/activate make those active, and pushUpdate tells the real-time listeners,
// as the real backend would. Tasks (play-services-tasks) complete at once.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Test/start hook: the values the backend holds now; they become active on the next (fetchAnd)activate. */
    public static void setServerValues(Map<String, ?> values) {
        synchronized (INSTANCE) {
            INSTANCE.fetched.clear();
            for (Map.Entry<String, ?> e : values.entrySet()) INSTANCE.fetched.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    /** Test hook: the backend changes these keys; each real-time listener gets onUpdate with them. */
    public static void pushUpdate(Map<String, ?> changed) {
        List<ConfigUpdateListener> copy;
        synchronized (INSTANCE) {
            for (Map.Entry<String, ?> e : changed.entrySet()) INSTANCE.fetched.put(e.getKey(), String.valueOf(e.getValue()));
            copy = new ArrayList<>(INSTANCE.listeners);
        }
        ConfigUpdate update = ConfigUpdate.create(changed.keySet());
        for (ConfigUpdateListener listener : copy) listener.onUpdate(update);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /** Completes with true when fetched values differed from the active ones and were activated. */
    public Task<Boolean> fetchAndActivate() {
        // Fetches nothing, unlike the real one: it only activates what setServerValues or
        // pushUpdate left.
        return activate();
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        if (changed) {
            active.clear();
            active.putAll(fetched);
        }
        return Tasks.forResult(changed);
    }

    /**
     * Opens no real-time connection: only pushUpdate calls listeners here, and onError is never
     * called.
     */
    public synchronized ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
        return () -> {
            synchronized (INSTANCE) {
                listeners.remove(listener);
            }
        };
    }

    /** The active value, else the default, else "" (as the real one). */
    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
