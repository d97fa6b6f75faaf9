/*
 * PlayerSheetModel keys by the player's id, and the aliases and id helpers below read that same
 * id.
 */
package com.netflix.games.social.ui.models

/** What a social sheet shows; a new [contentKey] fades the body over to it. */
interface SheetModel {
    val contentKey: Any
}

/** A player sheet's body: the player it is about. */
data class PlayerSheetModel(val player: SocialPlayer) : SheetModel {
    /**
     * Keyed by player id: a newer entry for the same player, say one gone offline, keeps the key
     * and so does not fade, while a different player does.
     */
    override val contentKey: Any get() = player.playerId()
}

/** The report sheet's name for the player it reports. */
typealias TargetPlayer = SocialPlayer

/** The report sheet's name for the player's id. */
val SocialPlayer.id: String
    get() = playerId()

/** The invite row's name for the player who invited. */
typealias SocialItem = SocialPlayer

/** The invite row's name for the player's id. */
fun SocialPlayer.id(): String = playerId()
