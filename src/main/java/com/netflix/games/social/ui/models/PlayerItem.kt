/*
 * The subclass says which list section a row belongs to; items.PlayerItem picks it from the
 * relationship, and each accessor returns the base's player. key() for profile p1 and player u7 is
 * "p1/u7", so one player listed under two profiles gets two keys.
 */
package com.netflix.games.social.ui.models

/**
 * A row of a social list: the [player] as a friend (or a blocked player), an invitation the
 * player sent, an invitation the player received, or a suggested player.
 */
sealed class PlayerItem(val player: SocialPlayer) {
    /** Unique over the whole list: one player of one profile's list. */
    fun key(): String = player.uniqueKey()

    /**
     * items.PlayerItem also puts blocked players in this row.
     */
    class Friend(player: SocialPlayer) : PlayerItem(player) {
        fun friend(): SocialPlayer = player
    }

    class Invite(player: SocialPlayer) : PlayerItem(player) {
        fun invite(): SocialPlayer = player
    }

    class Request(player: SocialPlayer) : PlayerItem(player) {
        fun request(): SocialPlayer = player
    }

    class Suggestion(player: SocialPlayer) : PlayerItem(player) {
        fun suggestion(): SocialPlayer = player
    }
}
