/*
 * Every state an access check can end in; the SHOW_ values name the SDK screen that comes next.
 */
package com.netflix.games.player.access

/** Where a player access check leaves the player: playing, or which SDK screen comes next. */
enum class PlayerAccessState {
    /**
     * The state before any check completes, as used by CheckAccessResult.initial.
     */
    NOT_READY,
    PLAYER_ACCESS_OK,
    PLAYER_ACCESS_LOST,
    SHOW_LOGIN_SCREEN,
    SHOW_PROFILE_GATE,
    SHOW_REGISTRATION_SCREEN,
    SHOW_COPY_LINK,
    SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE,
    MODERATION_ENFORCEMENT,
    SHOW_ERROR,
    TRY_OFFLINE_ON_NETWORK_ERROR,
}
