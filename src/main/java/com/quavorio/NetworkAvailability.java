/*
 * Tracks whether the device has a default network and whether that network is metered, and reports
 * changes to native code as ConnectionState ordinals. The constructor takes a snapshot of the
 * active network, then registers a default-network callback whose events update hasNetwork and
 * isMetered and call updateStatus. updateStatus works out the new state and sends it only when it
 * differs from the last one. Until init stores a nonzero native pointer, changes are queued, and
 * init replays them in order.
 */
package com.quavorio;

import static android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

public class NetworkAvailability {
  /**
   * Each state's ordinal is the number sent to native code (0 not connected, 1 connected, 2
   * metered), so reordering the constants changes the values reported.
   */
  enum ConnectionState {
    NOT_CONNECTED,
    CONNECTED,
    CONNECTED_METERED;
  }

  public NetworkAvailability(Activity activity) {
    this.activity = activity;

    try {
      ConnectivityManager connectivityManager = activity.getSystemService(ConnectivityManager.class);
      Network n = connectivityManager.getActiveNetwork();

      if(n != null) {
        hasNetwork = true;

        // A network is metered when NOT_METERED is absent from its capabilities.
        isMetered = !connectivityManager.getNetworkCapabilities(n).hasCapability(NET_CAPABILITY_NOT_METERED);

        status = isMetered ? ConnectionState.CONNECTED_METERED : ConnectionState.CONNECTED;
      } else {
        hasNetwork = false;
        status = ConnectionState.NOT_CONNECTED;
      }

      ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network n) {
          hasNetwork = true;
          updateStatus();
        }

        @Override
        public void onCapabilitiesChanged(Network n, NetworkCapabilities nc) {
          try {
            isMetered = !nc.hasCapability(NET_CAPABILITY_NOT_METERED);

            updateStatus();
          } catch (Exception e) {
            Log.e("NetworkAvailability", e.getMessage());
          }
        }

        @Override
        public void onLost(Network n) {
          hasNetwork = false;
          updateStatus();
        }
      };

      // The callback follows whichever network the system treats as the default, keeping
      // hasNetwork and isMetered in step with it.
      connectivityManager.registerDefaultNetworkCallback(networkCallback);
    } catch (Exception e) {
      // Any failure in setup, such as missing capabilities for the active network, is logged here,
      // and the callback may be left unregistered.
      Log.e("NetworkAvailability", e.getMessage());
    }
  }

  public void updateStatus() {
    Log.d("NetworkAvailability", "Network connectivity change");

    // For example, hasNetwork true with isMetered false gives CONNECTED, and hasNetwork false
    // gives NOT_CONNECTED whatever isMetered holds.
    ConnectionState newStatus = (hasNetwork ?
        (isMetered ? ConnectionState.CONNECTED_METERED : ConnectionState.CONNECTED) : ConnectionState.NOT_CONNECTED);

    // Only real transitions are reported; a capability callback that keeps the same metered state
    // sends nothing.
    if (status != newStatus) {
      status = newStatus;
      // Queue changes until the native side has registered its pointer
      if (nativePointer == 0) {
        pendingStatuses.add(newStatus.ordinal());
        return;
      }

      nativeCallbackNetworkChanged(status.ordinal(), nativePointer);
    }
  }

  @Keep
  public void init(long nativePointer) {
    this.nativePointer = nativePointer;

    // Queued states are sent in the order they happened, and the queue is then emptied so none is
    // sent twice.
    for (Integer s : pendingStatuses) {
      nativeCallbackNetworkChanged(s, nativePointer);
    }
    pendingStatuses.clear();
  }

  @Keep
  public int getNetworkStatus() {
    // Lets native code read the current state directly, including the state set in the
    // constructor, which is not queued.
    return status.ordinal();
  }

  native void nativeCallbackNetworkChanged(int status, long nativePointer);

  private Activity activity;
  private long nativePointer = 0;
  ConnectionState status = ConnectionState.NOT_CONNECTED;
  boolean hasNetwork = false;
  /**
   * Starts true, so if onAvailable comes before any capability callback, the state is
   * CONNECTED_METERED.
   */
  boolean isMetered = true;
  List<Integer> pendingStatuses = new ArrayList();
}
