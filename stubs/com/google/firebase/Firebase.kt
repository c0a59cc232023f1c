// Stand-in for Firebase's Kotlin entry object (firebase-common, com.google.firebase.Firebase): Firebase is not
// served here and the app must run offline, so this is only the receiver of the ktx extensions the app calls.
package com.google.firebase

object Firebase
