/*
 * Callback that receives the ConnectionResult when a connection attempt fails.
 */
package app.client;

public interface ConnectionFailedListener {
    public abstract void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult);
}
