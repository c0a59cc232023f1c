// Stand-in for firebase-messaging's Kotlin extension (com.google.firebase.messaging.messaging): Firebase is not
// served here; it returns the FirebaseMessaging stand-in, as the real extension returns getInstance().
@file:JvmName("MessagingKt")

package com.google.firebase.messaging

import com.google.firebase.Firebase

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
