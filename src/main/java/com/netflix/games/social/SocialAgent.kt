/*
 * A read-only view of the social agent's three feature checks, player, network client and
 * database, plus handler registration. The player id and the cached action-sheet value can both be
 * null.
 */
package com.netflix.games.social

import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

/** The social agent's state as its callers read it: the player, its stores and the game's handlers. */
internal interface SocialAgent {
    fun isActivityFeedEnabled(): Boolean

    fun isFriendsListEnabled(): Boolean

    fun isGamePresenceEnabled(): Boolean

    /** Who sees the player's game presence, as last read or set. */
    fun cachedActionSheetStart(): SocialPresentActionSheetStart?

    fun currentPlayerId(): String?

    fun socialNetworkClient(): SocialNetworkClient

    fun socialDbService(): SocialDbServiceApi

    fun addSocialEventHandler(handler: SocialEventHandler)

    fun removeSocialEventHandler(handler: SocialEventHandler)
}
