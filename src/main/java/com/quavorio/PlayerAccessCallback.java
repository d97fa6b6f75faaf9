/*
 * Receives a player-access result and, holding the manager's monitor like the manager's own
 * handlers do, passes the player id to setUser; a result with no data leaves the user unchanged.
 */
package com.quavorio;

import androidx.annotation.NonNull;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.access.PlayerAccessInfo;

class PlayerAccessCallback implements com.netflix.games.Callback<PlayerAccessInfo> {
    PlayerAccessCallback(NetflixFlavorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(@NonNull NetflixResult<PlayerAccessInfo> result) {
        synchronized (manager) {
            if (result.getData() != null) {
                manager.setUser(result.getData().getPlayerId());
            }
        }
    }

    final NetflixFlavorManager manager;
}
