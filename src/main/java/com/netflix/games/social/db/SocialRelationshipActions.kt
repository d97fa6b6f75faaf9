/*
 * Maps each relationship to the actions the player sheet shows: a main action, an optional second
 * one, and a menu list. Every when is either exhaustive or has an else branch, so each
 * relationship gets an answer.
 */
package com.netflix.games.social.db

/** The main action the player sheet offers for this relationship, if any. */
fun SocialRelationship.getPrimarySocialAction(): SocialAction? = when (this) {
    SocialRelationship.NONE, SocialRelationship.SUGGESTED -> SocialAction.INVITE
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.ACCEPT_INVITE
    SocialRelationship.OUTGOING_INVITE -> SocialAction.INVITE_SENT
    SocialRelationship.BLOCKED -> SocialAction.UNBLOCK
    // Friends get no main button; their actions live only in the menu.
    SocialRelationship.CONNECTED -> null
}

/** The second action the player sheet offers beside the main one, if any. */
fun SocialRelationship.getSecondarySocialAction(): SocialAction? = when (this) {
    // Only a pending invitation from the other player can be declined.
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.DECLINE_INVITE
    else -> null
}

/** The actions in the player sheet's menu: a friend can be removed, a player not blocked yet blocked, anyone reported. */
fun SocialRelationship.getDropdownActions(): List<SocialAction> = when (this) {
    SocialRelationship.CONNECTED -> listOf(SocialAction.REMOVE_FRIEND, SocialAction.BLOCK, SocialAction.REPORT)
    SocialRelationship.BLOCKED -> listOf(SocialAction.REPORT)
    else -> listOf(SocialAction.BLOCK, SocialAction.REPORT)
}
