/*
 * Callbacks for a connection becoming ready or being suspended with an integer cause.
 */
package app.client;

public interface ConnectionListener {
    public abstract void onConnected();
    public abstract void onConnectionSuspended(int cause);
}
