/*
 * Sorts a player into a row type by relationship alone; the when is exhaustive over
 * SocialRelationship, so a new relationship does not compile until it is placed here.
 */
package com.netflix.games.social.ui.models.items

import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.models.PlayerItem as ListRow

/** The row that shows [player], by its relationship to the current profile. */
fun PlayerItem(player: Player): ListRow = when (player.relationship) {
    // A mutual invite shows as a request, the same as an incoming one.
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> ListRow.Request(player)
    SocialRelationship.OUTGOING_INVITE -> ListRow.Invite(player)
    SocialRelationship.NONE, SocialRelationship.SUGGESTED -> ListRow.Suggestion(player)
    // Blocked players share the Friend row.
    SocialRelationship.CONNECTED, SocialRelationship.BLOCKED -> ListRow.Friend(player)
}
