/*
 * Names the four kinds of player list a section can hold.
 */
package com.netflix.games.social.ui.components.playerlist

/** The player lists of the social screens. */
enum class PlayerListType {
    IncomingInvite,
    MyFriend,
    SuggestedFriend,
    BlockedPlayer,
}
