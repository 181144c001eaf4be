/*
 * Implements Coil's NetworkObserver on top of ConnectivityManager. The constructor registers a
 * callback for networks with internet capability. Each available or lost event recomputes
 * connectivity across all networks before notifying the listener, and isOnline answers the same
 * question on demand. shutdown unregisters the callback.
 */
package app.network;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import coil.network.NetworkObserver;

/**
 * Suppresses the lint warning about permission checks around the connectivity calls.
 */
@SuppressLint("MissingPermission")
public final class NetworkMonitor implements NetworkObserver {

    public final ConnectivityManager connectivityManager;
    public final NetworkObserver.Listener callback;
    public final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkMonitor(
        ConnectivityManager connectivityManager,
        NetworkObserver.Listener callback
    ) {
        this.connectivityManager = connectivityManager;
        this.callback = callback;

        // Both events go through dispatchNetworkState, which reports the combined state of all
        // networks rather than that of the single network that changed.
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                NetworkMonitor.dispatchNetworkState(NetworkMonitor.this, network, true);
            }

            @Override
            public void onLost(Network network) {
                NetworkMonitor.dispatchNetworkState(NetworkMonitor.this, network, false);
            }
        };

        // Only networks matching a request for internet capability trigger the callback.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    // The changed network takes the reported state; all others are queried.
    public static final void dispatchNetworkState(NetworkMonitor monitor, Network changedNetwork, boolean changedConnected) {
        // Example: if one network is lost but another still has internet, the loop reaches the
        // second one and reports true. False is sent only when no network qualifies.
        Network[] networks = monitor.connectivityManager.getAllNetworks();
        for (Network network : networks) {
            boolean hasInternet = network.equals(changedNetwork)
                ? changedConnected
                : monitor.hasInternetCapability(network);

            // Returns at the first network with internet, so the listener gets exactly one call
            // per event.
            if (hasInternet) {
                monitor.callback.onConnectivityChange(true);
                return;
            }
        }

        monitor.callback.onConnectivityChange(false);
    }

    @Override
    public boolean isOnline() {
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            if (hasInternetCapability(network)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasInternetCapability(Network network) {
        // Null capabilities, as returned for a network that is gone, count as having no internet.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    public void shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
