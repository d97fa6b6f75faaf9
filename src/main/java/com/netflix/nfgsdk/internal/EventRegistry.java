/*
 * Lets the game add and remove the EventHandler instances that receive the SDK's events.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.games.player.access.EventHandler;

/** Where the game's event handlers are registered; {@link EventManager} sends them the SDK's events. */
public interface EventRegistry {
    void addHandler(EventHandler eventHandler);

    void removeHandler(EventHandler eventHandler);
}
