package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The device's side of the host: tells the registered network callbacks what the network does. */
public final class Device {
    private Device() {
    }

    public static void networkLost(Activity activity) {
        for (ConnectivityManager.NetworkCallback callback : callbacks(activity)) {
            callback.onLost(ShadowNetwork.newInstance(101));
        }
    }

    /** A network comes up; its capabilities follow, unmetered or metered. */
    public static void networkAvailable(Activity activity, boolean metered) {
        Network network = ShadowNetwork.newInstance(101);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (!metered) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
        for (ConnectivityManager.NetworkCallback callback : callbacks(activity)) {
            callback.onAvailable(network);
            // Here only a capabilities change follows onAvailable; Android also sends a
            // link-properties change after it, so a callback that waits for that one hears
            // nothing.
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    private static Iterable<ConnectivityManager.NetworkCallback> callbacks(Activity activity) {
        return shadowOf(activity.getSystemService(ConnectivityManager.class)).getNetworkCallbacks();
    }
}
