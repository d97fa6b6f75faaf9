/*
 * Converts the JSON response of the sent-invitations query into its Kotlin model and back, with
 * one adapter per nested object. Data reads the optional current player. NgpCurrentPlayer reads
 * __typename, rewinds to the start of the same object and lets PlayerInvitations read id and the
 * invitation list from it. Each list item goes through FriendshipSentInvitation, whose receiver is
 * read the same way by Receiver and the profile fragment adapter. Readers match keys by their
 * index in each RESPONSE_NAMES list, so key order in the JSON does not matter. Writers emit keys
 * in a fixed order and put fragment fields straight into the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery as SentInvitationsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters as ReceiverFragmentAdapters
import p3.JsonReader
import p3.JsonWriter

object SentInvitationsQueryAdapters {

    /**
     * Top-level adapter for the response data; its single field is the only one in this file
     * allowed to be absent or null.
     */
    object Data : Adapter<SentInvitationsQuery.Data> {

        @JvmField
        val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.Data {
            return reader.readData(customScalarAdapters)
        }

        fun JsonReader.readData(customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.Data {
            var ngpCurrentPlayer: SentInvitationsQuery.NgpCurrentPlayer? = null
            while (true) {
                // Any result other than 0 ends the loop. If the key never appears,
                // ngpCurrentPlayer stays null, and that is accepted here, unlike the required
                // fields read by the other adapters.
                when (selectName(RESPONSE_NAMES)) {
                    // obj(true) asks Apollo to buffer the nested object, which NgpCurrentPlayer
                    // needs because its reader calls rewind() to read the same object a second
                    // time.
                    0 -> ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(this,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            return SentInvitationsQuery.Data(
                ngpCurrentPlayer = ngpCurrentPlayer,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.Data) {
            writer.writeData(customScalarAdapters, value)
        }

        fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.Data) {
            // The key is written even when the player is null; the nullable wrapper then writes a
            // JSON null in place of an object.
            name("ngpCurrentPlayer")
            NgpCurrentPlayer.obj(true).nullable().toJson(this,
                customScalarAdapters,
                value.ngpCurrentPlayer
            )
        }
    }

    object FriendshipSentInvitation : Adapter<SentInvitationsQuery.FriendshipSentInvitation> {

        @JvmField
        val RESPONSE_NAMES = listOf("createdAt", "receiver")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.FriendshipSentInvitation {
            return reader.readFriendshipSentInvitation(customScalarAdapters)
        }

        fun JsonReader.readFriendshipSentInvitation(customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.FriendshipSentInvitation {
            var createdAt: Any? = null
            var receiver: SentInvitationsQuery.Receiver? = null
            while (true) {
                when (selectName(RESPONSE_NAMES)) {
                    // createdAt is read through AnyAdapter, so whatever JSON value appears is kept
                    // as an untyped value rather than converted to a specific scalar type.
                    0 -> createdAt = AnyAdapter.fromJson(this, customScalarAdapters)
                    // Buffered for the same reason as the player: Receiver rewinds so that it can
                    // hand the same object to the profile fragment adapter.
                    1 -> receiver = Receiver.obj(true).fromJson(this,
                        customScalarAdapters
                    )
                    else -> break
                }
            }
            // Both fields are required. If either key never appeared, missingField raises an error
            // naming it instead of building a partial object; for example, {"receiver":{...}}
            // alone fails on createdAt.
            return SentInvitationsQuery.FriendshipSentInvitation(
                createdAt = createdAt ?: missingField(this, "createdAt"),
                receiver = receiver ?: missingField(this, "receiver"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.FriendshipSentInvitation) {
            writer.writeFriendshipSentInvitation(customScalarAdapters, value)
        }

        fun JsonWriter.writeFriendshipSentInvitation(customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.FriendshipSentInvitation) {
            // Keys are always written as createdAt then receiver, whatever order they had when
            // read.
            name("createdAt")
            AnyAdapter.toJson(this, customScalarAdapters, value.createdAt)
            name("receiver")
            Receiver.obj(true).toJson(this,
                customScalarAdapters,
                value.receiver
            )
        }
    }

    /**
     * The player object carries __typename alongside inline fields, so reading it takes two passes
     * over the same JSON object.
     */
    object NgpCurrentPlayer : Adapter<SentInvitationsQuery.NgpCurrentPlayer> {

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.NgpCurrentPlayer {
            return reader.readNgpCurrentPlayer(customScalarAdapters)
        }

        fun JsonReader.readNgpCurrentPlayer(customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.NgpCurrentPlayer {
            var __typename: String? = null
            while (true) {
                when (selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(this, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object to read the remaining fields from it
            rewind()
            // After the rewind, PlayerInvitations reads id and friendshipSentInvitations from this
            // same JSON object, not from a nested one. Its result is always built, so a missing
            // key fails there instead of producing a null onNGPCurrentPlayer.
            val playerInvitations = PlayerInvitations.fromJson(this, customScalarAdapters)
            return SentInvitationsQuery.NgpCurrentPlayer(
                __typename = __typename ?: missingField(this, "__typename"),
                onNGPCurrentPlayer = playerInvitations,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.NgpCurrentPlayer) {
            writer.writeNgpCurrentPlayer(customScalarAdapters, value)
        }

        fun JsonWriter.writeNgpCurrentPlayer(customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.NgpCurrentPlayer) {
            name("__typename")
            StringAdapter.toJson(this,
                customScalarAdapters,
                value.__typename
            )
            // No name() precedes this call and the adapter is used without obj(). As a result, id
            // and friendshipSentInvitations are written as siblings of __typename in one object,
            // mirroring how they were read.
            PlayerInvitations.toJson(this, customScalarAdapters, value.onNGPCurrentPlayer)
        }
    }

    object PlayerInvitations : Adapter<SentInvitationsQuery.OnNGPCurrentPlayer> {

        @JvmField
        val RESPONSE_NAMES = listOf("id", "friendshipSentInvitations")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.OnNGPCurrentPlayer {
            return reader.readPlayerInvitations(customScalarAdapters)
        }

        fun JsonReader.readPlayerInvitations(customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.OnNGPCurrentPlayer {
            var id: String? = null
            var friendshipSentInvitations: List<SentInvitationsQuery.FriendshipSentInvitation>? = null
            while (true) {
                when (selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(this, customScalarAdapters)
                    // Each element is a non-null, unbuffered object. An empty JSON array gives an
                    // empty list, which passes the required check below; an absent key does not.
                    1 -> friendshipSentInvitations = FriendshipSentInvitation.obj().list().fromJson(this, customScalarAdapters)
                    else -> break
                }
            }
            // A missing id or a missing list makes missingField raise an error.
            return SentInvitationsQuery.OnNGPCurrentPlayer(
                id = id ?: missingField(this, "id"),
                friendshipSentInvitations = friendshipSentInvitations ?: missingField(this, "friendshipSentInvitations"),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.OnNGPCurrentPlayer) {
            writer.writePlayerInvitations(customScalarAdapters, value)
        }

        fun JsonWriter.writePlayerInvitations(customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.OnNGPCurrentPlayer) {
            name("id")
            StringAdapter.toJson(this,
                customScalarAdapters,
                value.id
            )
            name("friendshipSentInvitations")
            FriendshipSentInvitation.obj().list().toJson(this, customScalarAdapters, value.friendshipSentInvitations)
        }
    }

    object Receiver : Adapter<SentInvitationsQuery.Receiver> {

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.Receiver {
            return reader.readReceiver(customScalarAdapters)
        }

        fun JsonReader.readReceiver(customScalarAdapters: CustomScalarAdapters): SentInvitationsQuery.Receiver {
            var __typename: String? = null
            while (true) {
                when (selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(this, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object to read the fragment fields from it
            rewind()
            // The fragment adapter reads the profile fields from the rewound receiver object,
            // which it shares with __typename. This works only because FriendshipSentInvitation
            // reads receivers through obj(true).
            val receiverFragment = ReceiverFragmentAdapters.PlayerProfileAdapter.fromJson(this, customScalarAdapters)
            return SentInvitationsQuery.Receiver(
                __typename = __typename ?: missingField(this, "__typename"),
                playerFields = receiverFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.Receiver) {
            writer.writeReceiver(customScalarAdapters, value)
        }

        fun JsonWriter.writeReceiver(customScalarAdapters: CustomScalarAdapters, value: SentInvitationsQuery.Receiver) {
            name("__typename")
            StringAdapter.toJson(this,
                customScalarAdapters,
                value.__typename
            )
            // As in the player writer, the fragment's fields go into the receiver object itself
            // after __typename, with no key of their own.
            ReceiverFragmentAdapters.PlayerProfileAdapter.toJson(this, customScalarAdapters, value.playerFields)
        }
    }
}
