/*
 * Contract for a connection to a Google Play services API. It covers connecting with progress
 * callbacks, disconnecting, user sign-out, connection state, and the scopes, features and account
 * access that a remote service call needs.
 */
package app.client;

import java.util.Set;

public interface ClientConnection {
    void connect(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks);
    void disconnect(String reason);
    void disconnect();
    boolean requiresSignIn();
    boolean requiresGooglePlayServices();
    void onUserSignOut(com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks signOutCallbacks);
    boolean isConnected();
    boolean isConnecting();
    String getLastDisconnectMessage();
    Set getScopes();
    String getEndpointPackageName();
    com.google.android.gms.common.Feature[] getAvailableFeatures();
    int getMinApkVersion();
    void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accountAccessor, Set scopes);
}
