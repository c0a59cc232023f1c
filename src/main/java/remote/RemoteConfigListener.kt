/*
 * Handles remote config updates that Firebase pushes: the fetched values are activated, and
 * RemoteConfig.update reparses them once activation finishes, whether or not it succeeded.
 */
package remote

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** Activates a pushed config update and hands it to RemoteConfig. */
class RemoteConfigListener : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        RemoteConfig.client().activate().addOnCompleteListener { RemoteConfig.update() }
    }

    /**
     * A failed update is only logged, and the current config stays in place.
     */
    override fun onError(error: FirebaseRemoteConfigException) {
        Log.w("RemoteConfig", "config update failed", error)
    }
}
