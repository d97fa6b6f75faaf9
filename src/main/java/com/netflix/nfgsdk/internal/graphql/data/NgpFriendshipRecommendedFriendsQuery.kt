/*
 * Describes a GraphQL query with no variables that fetches the current player's friendship
 * recommendations, each holding a reason and a player made of four fragments. The operation
 * reports a constant id, its name and the query text from OPERATION_DOCUMENT. The reply is parsed
 * through the adapter built from RecommendedFriendsResponseAdapter.set into the nested data
 * classes, which follow the selection tree: Data, then NgpCurrentPlayer, OnNGPCurrentPlayer and a
 * list of FriendshipRecommendation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.c.readNumber as RecommendedFriendsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields as StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerRecommendationsSelections as RecommendedFriendsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryRootType
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta
import p3.g_2

class NgpFriendshipRecommendedFriendsQuery : s0_2<NgpFriendshipRecommendedFriendsQuery.Data> {
    /**
     * A constant string that no instance state affects, so every instance reports the same id.
     */
    override fun id(): String = "cc1b253c-0c0a-439d-9c12-0a74e50a992c"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpFriendshipRecommendedFriends"

    /**
     * The body is empty because the query text declares no variables, so nothing is written
     * whatever withBooleanVariables is.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withBooleanVariables: Boolean) {
    }

    override fun adapter(): a_2<Data> = b_2.d(RecommendedFriendsResponseAdapter.set, false)

    /**
     * Builds a compiled field named "data", typed by QueryRootType.type, with
     * RecommendedFriendsSelections.root as its selections.
     */
    override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", QueryRootType.type)
        .d(RecommendedFriendsSelections.root).c()

    // The query has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == NgpFriendshipRecommendedFriendsQuery::class.java

    /**
     * Uses the class's hash so that it agrees with equals, under which any two instances are
     * equal.
     */
    override fun hashCode(): Int = NgpFriendshipRecommendedFriendsQuery::class.hashCode()

    data class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?
    ) : com.apollographql.apollo.api.Query.Data

    /**
     * __typename is read from the reply, and the onNGPCurrentPlayer part holds the inline fragment
     * on NGPCurrentPlayer; it is declared non-null.
     */
    data class NgpCurrentPlayer(
        val __typename: String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer
    )

    data class OnNGPCurrentPlayer(
        val id: String,
        val friendshipRecommendations: List<FriendshipRecommendation>
    )

    data class FriendshipRecommendation(
        val recommendationReason: ReverseDelta,
        val player: Player
    )

    /**
     * Each field after __typename holds one fragment spread on player, in the order playerFields,
     * presenceFields, socialEvidenceFields and blockFields.
     */
    data class Player(
        val __typename: String,
        val playerFields: ExtLogger,
        val presenceFields: PresenceFields,
        val socialEvidenceFields: SocialEvidenceFields,
        val blockFields: StatefulSystemMetricsCollector
    )

    companion object {
        /**
         * A getter with no backing field that returns a single literal: the query, followed by the
         * four fragment definitions that player spreads.
         */
        val OPERATION_DOCUMENT: String
            get() = "query NgpFriendshipRecommendedFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipRecommendations { recommendationReason player { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
    }
}
