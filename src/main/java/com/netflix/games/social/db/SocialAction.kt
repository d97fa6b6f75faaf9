/*
 * Lists the actions the social UI offers on another player, from inviting through blocking and
 * reporting.
 */
package com.netflix.games.social.db

/** What the player can do to another player from the social UI; the order is chosen, not recovered. */
enum class SocialAction {
    INVITE,
    INVITE_SENT,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT,
}
