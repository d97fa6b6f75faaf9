/*
 * Holds profile update handlers and calls each one with every profile passed to dispatch.
 */
package com.netflix.games.player.profiles

import java.util.concurrent.ConcurrentHashMap

class ProfileEventHandlers {
    /**
     * Concurrent set: duplicate registrations collapse, and edits during dispatch don't throw.
     */
    private val handlers: MutableSet<ProfileEventHandler> = ConcurrentHashMap.newKeySet()

    fun unregister(handler: ProfileEventHandler) {
        handlers.remove(handler)
    }

    fun dispatch(profile: Profile) {
        handlers.forEach { it.onProfileUpdated(profile) }
    }

    fun register(handler: ProfileEventHandler) {
        handlers.add(handler)
    }
}
