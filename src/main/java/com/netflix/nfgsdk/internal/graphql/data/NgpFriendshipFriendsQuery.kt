/*
 * Describes a GraphQL query with no variables, for the Apollo runtime, that fetches the current
 * player's friendships along with each friend's player and presence fragments. The runtime reads
 * the operation's id, name or document text, and rootField pairs the root data type with prebuilt
 * selections. The adapter from adapter() then parses the response into the nested classes: Data
 * holds an optional NgpCurrentPlayer, which holds the player id and friendship list. Each
 * friendship carries its timestamps and a Player. No state is kept, so every instance is
 * interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NotificationAdapters as NgpFriendshipFriendsQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger as PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.FriendshipsSelections as NgpFriendshipFriendsQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType
import p3.ResponseWriter

class NgpFriendshipFriendsQuery() : Query<NgpFriendshipFriendsQuery.Data> {
    override fun id(): String {
        return "b0fd3c23-aaf7-4318-b2e0-e8ee906fda08"
    }

    override fun name(): String {
        return "NgpFriendshipFriends"
    }

    override fun document(): String {
        return QueryDocument.text
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type)
                .selections(NgpFriendshipFriendsQuerySelections.fields())
                .build()
    }

    override fun adapter(): Adapter<Data> {
        return NgpFriendshipFriendsQueryAdapter.CurrentPlayer.obj()
    }

    /**
     * Left empty because the query document declares no variables.
     */
    override fun serializeVariables(writer: ResponseWriter, scalarTypeAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // No variables
    }

    /**
     * The query holds no fields, so equality depends only on the runtime class and any two
     * instances compare equal. hashCode uses the class hash to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == NgpFriendshipFriendsQuery::class
    }

    override fun hashCode(): Int {
        return NgpFriendshipFriendsQuery::class.hashCode()
    }

    data class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?
    ) : Query.Data

    data class NgpCurrentPlayer(
        val __typename: String,
        val onNGPCurrentPlayer: OnNGPCurrentPlayer
    )

    data class OnNGPCurrentPlayer(
        val id: String,
        val friendships: List<Friendship>
    )

    /**
     * createdAt and readAt arrive as untyped scalar values, and only readAt may be null.
     */
    data class Friendship(
        val createdAt: Any,
        val readAt: Any?,
        val player: Player
    )

    data class Player(
        val __typename: String,
        val playerFields: PlayerFields,
        val presenceFields: PresenceFields
    )

    companion object QueryDocument {
        /**
         * The getter rebuilds the string on each access. The playerFields and presenceFields
         * fragments appended after the query are what Player's two fragment properties are read
         * from.
         */
        val text: String
            get() = "query NgpFriendshipFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendships { createdAt readAt player { __typename ...playerFields ...presenceFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }"
    }
}
