package app.client;

/**
 * Receives the ConnectionResult for a connection attempt that failed.
 */
public interface ConnectionFailedListener {
    public abstract void onConnectionFailed(common.ConnectionResult connectionResult);
}
