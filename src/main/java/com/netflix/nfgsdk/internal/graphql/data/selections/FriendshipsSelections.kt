/*
 * Builds the Apollo compiled selection tree for the current player's friendships. It has the same
 * shape as the invitation selections, but uses a player field instead of sender and only two
 * player fragments. Data goes from root to leaf: the nullable ngpCurrentPlayer field, then an
 * NGPCurrentPlayer fragment with id and friendships, then for each friendship createdAt, a
 * nullable readAt and the non-null player. Lists are declared leaf first because object properties
 * initialise in order and each list uses the ones above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections as PlayerDetailsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode as CurrentPlayerResultType
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion as FriendshipType
import com.netflix.nfgsdk.internal.graphql.data.type.ID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as PlayerResultType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as TimestampType

// Compiled selections for the current player's friendships.
object FriendshipsSelections {
    /**
     * Both fragments share the NGPPlayer condition, so their fields merge into one player object
     * when __typename matches.
     */
    private val playerSelections = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PlayerSelections.fields()).build(),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PlayerDetailsSelections.presence).build(),
    )
    private val notificationSelections = listOf(
        CompiledField.Builder("createdAt", TimestampType.type.notNull()).build(),
        CompiledField.Builder("readAt", TimestampType.type).build(),
        CompiledField.Builder("player", PlayerResultType.ngpPlayerType.notNull())
            .selections(playerSelections)
            .build(),
    )
    /**
     * friendships is typed [T!]!. A player with zero friendships must therefore come back as an
     * empty list, not null, and no entry may be null.
     */
    private val friendSelections = listOf(
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("friendships", FriendshipType.metric.notNull().list().notNull())
            .selections(notificationSelections)
            .build(),
    )

    private val currentPlayerSelections = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(friendSelections).build(),
    )

    private val ngpCurrentPlayerSelections = listOf(
        CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerResultType.putMetric.CompositeMetrics)
            .selections(currentPlayerSelections)
            .build(),
    )

    /**
     * Callers share the same list instance on every call.
     */
    @JvmStatic
    public fun fields(): List<CompiledSelection> = ngpCurrentPlayerSelections
}
