/*
 * Maps social UI and database values onto logging model types. A player item becomes a
 * SocialDbRecord, relationships and visibility settings become AppView values, and player list
 * types become GamePlayerList values. Each mapping is an exhaustive `when`, so adding an enum
 * constant forces an update here.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerAvailability
import com.netflix.games.social.ui.models.SocialPlayerItem

/**
 * The relationship cases match SocialEventLogger's summary mapping. Availability maps Available to
 * online, and Away or any other value to notAvailable.
 */
internal fun SocialPlayerItem.toDbRecord(ownerId: String) = SocialDbRecord(
    ownerId,
    when (this.relationship) {
        SocialRelationship.NONE,
        SocialRelationship.SUGGESTED, -> FriendshipStatus.notConnected
        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
        SocialRelationship.INCOMING_INVITE,
        SocialRelationship.MUTUAL_INVITE, -> FriendshipStatus.inviteReceived
        SocialRelationship.CONNECTED -> FriendshipStatus.connected
        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    },
    this.handle,
    when (this.availability) {
        PlayerAvailability.Available -> PresenceStatus.online
        PlayerAvailability.Away -> PresenceStatus.notAvailable
        else -> PresenceStatus.notAvailable
    },
    this.ucid
)

/**
 * NONE, SUGGESTED and OUTGOING_INVITE all share outgoingFriendRequest, and both invite-received
 * states share incomingFriendRequest.
 */
internal val SocialRelationship.appView: AppView
    get() = when (this) {
        SocialRelationship.NONE,
        SocialRelationship.SUGGESTED,
        SocialRelationship.OUTGOING_INVITE, -> AppView.outgoingFriendRequest
        SocialRelationship.INCOMING_INVITE,
        SocialRelationship.MUTUAL_INVITE, -> AppView.incomingFriendRequest
        SocialRelationship.CONNECTED -> AppView.connectedPlayer
        SocialRelationship.BLOCKED -> AppView.blockPlayer
    }

/**
 * Each of the four list types maps to its own GamePlayerList value.
 */
internal val PlayerListType.gamePlayerList: GamePlayerList
    get() = when(this) {
        PlayerListType.IncomingInvite -> GamePlayerList.incomingFriendRequestsList
        PlayerListType.MyFriend -> GamePlayerList.friendsList
        PlayerListType.SuggestedFriend -> GamePlayerList.suggestedFriendsList
        PlayerListType.BlockedPlayer -> GamePlayerList.blockedPlayerList
    }

/**
 * Only the two visibility settings are covered, each with its own button view.
 */
internal val OnlineVisibilitySetting.appView: AppView
    get() = when(this) {
        OnlineVisibilitySetting.ONLY_YOU -> AppView.socialOnlineVisibilitySelfOnlyButton
        OnlineVisibilitySetting.ONLY_FRIENDS -> AppView.socialOnlineVisibilityFriendsOnlyButton
    }
