/*
 * Profile handlers are told the player's id and new handle.
 */
package com.netflix.games.player.profiles

/**
 * Told when a profile changes.
 */
interface ProfileEventHandler {
  fun onProfileUpdated(profile: Profile)
}
