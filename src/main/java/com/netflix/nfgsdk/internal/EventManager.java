/*
 * Fans out UI visibility and player events to registered handlers. Construction registers the
 * manager with the app context and subscribes it to UI visibility changes. A shown UI opens a
 * logging session whose id is kept until the UI is hidden; at that point the session is ended and
 * handlers are told. Player transfer and access changes are forwarded to every handler, and access
 * changes first log a player state event.
 */
package com.netflix.nfgsdk.internal;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.DispatchGuard;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class EventManager implements EventRegistry {
    private static final String TAG = "nf_eventMgr";
    /**
     * Concurrent key set: adding a handler twice keeps one entry, and handlers can be added or
     * removed while a dispatch loop iterates without a ConcurrentModificationException.
     */
    private final Set<EventHandler> handlers;
    /**
     * Built once from a method reference, so a single listener instance is registered.
     */
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener;
    // To keep track of a uiSession that we open
    private Long uiSessionId = null;

    public EventManager(@NonNull GameAppContext appContext) {
        this.handlers = ConcurrentHashMap.newKeySet();
        this.uiVisibilityListener = this::onUiVisibilityChanged;
        // Makes this manager the one the app context returns from getEventManager; a later manager
        // would replace it.
        appContext.setEventManager(this);
        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(this.uiVisibilityListener);
    }

    private void onUiVisibilityChanged(boolean visible) {
        Log.v(TAG, "onNetflixUiVisibilityChange %b", visible);
        // Hiding goes through hideUi, so a listener callback and a direct call share the same
        // session handling.
        if (visible) {
            DispatchGuard.check();
            Log.i(TAG, "sending onNetflixUiShown.");
            uiSessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));
            for(EventHandler handler: handlers) {
                handler.onNetflixUiShown();
            }
        } else {
            hideUi();
        }
    }

    @Override
    public final void removeHandler(@NotNull EventHandler eventHandler) {
        handlers.remove(eventHandler);
    }

    @Override
    public final void addHandler(EventHandler eventHandler) {
        handlers.add(eventHandler);
    }

    public final void hideUi(){
        DispatchGuard.check();
        Log.i(TAG, "sending onNetflixUiHidden.");
        // End a uiSession if we opened one
        if (uiSessionId != null) {
            Logger.INSTANCE.endSession(uiSessionId);
            uiSessionId = null;
        }
        for(EventHandler handler: handlers) {
            handler.onNetflixUiHidden();
        }
    }

    public final void notifyPlayerTransfer(@NonNull PlayerTransferInfo playerTransferInfo){
        DispatchGuard.check();
        Log.d(TAG, "sending onPlayerTransfer. guestId: %s, playerId: %s, choice: %s",
                playerTransferInfo.getGuestPlayerId(),
                playerTransferInfo.getMemberPlayerId(),
                playerTransferInfo.getTransferFromGuest());
        for(EventHandler handler: handlers) {
            handler.onPlayerTransfer(playerTransferInfo);
        }
    }

    public final void notifyPlayerAccessChanged(@NonNull PlayerAccessEvent playerAccessEvent){
        DispatchGuard.check();
        Log.d(TAG, "sending onUserStateChange. %s", playerAccessEvent.eventType());
        String gamePlaySessionId = NetflixPlatformProvider.INSTANCE.getGamePlaySessionId();
        // A missing current or previous player is logged as a null id instead of failing.
        String currentId = playerAccessEvent.getCurrent() != null ? playerAccessEvent.getCurrent().getPlayerId(): null;
        String previousId = playerAccessEvent.getPrevious() != null ? playerAccessEvent.getPrevious().getPlayerId(): null;
        // Logging player state change
        Logger.INSTANCE.logEvent(new PlayerStateEvent(currentId, previousId, gamePlaySessionId, null, null));
        for(EventHandler handler: handlers) {
            handler.onPlayerAccessChanged(playerAccessEvent);
        }
    }
}
