package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/**
 * Registered with [SocialApi.registerEventHandler]: told, on the main thread, of the social events
 * the realtime channel brings for the current player once they change the social database.
 */
interface SocialEventHandler {
    /** [profile] sent the current player a friend invitation. */
    fun onFriendInvitationReceived(profile: Profile) {}

    /** A friend came online or went offline, or started or stopped playing this game. */
    fun onPresenceChanged(presenceInfo: PresenceInfo) {}
}
