// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): not served here and no server
// may be reached, so topic calls complete at once with a finished Task (play-services-tasks) and the subscribed
// topics are kept in memory (test hook: subscribedTopics).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    /** Test hook: the topics subscribed now, in subscription order. */
    public static final Set<String> subscribedTopics = new LinkedHashSet<>();
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (subscribedTopics) {
            subscribedTopics.add(topic);
        }
        // Completes at once; the real task completes after the server answers.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (subscribedTopics) {
            subscribedTopics.remove(topic);
        }
        return Tasks.forResult(null);
    }
}
