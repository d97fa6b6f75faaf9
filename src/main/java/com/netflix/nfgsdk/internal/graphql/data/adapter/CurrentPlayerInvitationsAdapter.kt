/*
 * Converts the JSON response of the invitations query, imported here as
 * CurrentPlayerInvitationsOperation, to and from its Kotlin model, with one adapter object per
 * nesting level. CurrentPlayer handles the top-level Data and passes its one key to Player, which
 * reads __typename and then hands the same object to PlayerDetails for id and the invitation list.
 * Each list element goes through Message, whose sender is parsed by Sender into __typename plus
 * the results of four imported fragment adapters. Every read runs a field-name loop per level and
 * calls reader.f() before each extra pass over an object, and every write emits keys in a fixed
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.FriendshipInvitationsReceivedQuery as CurrentPlayerInvitationsOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PriorityEventAdapters

/**
 * The nested objects refer to one another by name inside their wrapper calls, so renaming or
 * replacing one means updating both the read and the write of its parent.
 */
object CurrentPlayerInvitationsAdapter {
    object CurrentPlayer : a_2<CurrentPlayerInvitationsOperation.Data> {
        /**
         * The when in read numbers its cases by position in this list, so ngpCurrentPlayer is case
         * 0.
         */
        @JvmField
        val fieldNames = listOf("ngpCurrentPlayer")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader,
                customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerInvitationsOperation.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): CurrentPlayerInvitationsOperation.Data {
            // If the key never matches, this null goes straight into Data, because unlike id or
            // sender at the deeper levels no f_2.a fallback is called here.
            var ngpCurrentPlayer: CurrentPlayerInvitationsOperation.NgpCurrentPlayer? = null
            while (true) {
                when (reader.g0(fieldNames)) {
                    // The same b_2.b(b_2.c(Player, true)) chain is used in write, so the two must
                    // change together.
                    0 -> ngpCurrentPlayer = b_2.b(b_2.c(
                        Player, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CurrentPlayerInvitationsOperation.Data(
                ngpCurrentPlayer
            )
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: CurrentPlayerInvitationsOperation.Data
        ) {
            writer.name("ngpCurrentPlayer")
            b_2.b(b_2.c(Player, true)).toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }

        const val responseFieldVersion = 8
    }

    object Player : a_2<CurrentPlayerInvitationsOperation.NgpCurrentPlayer> {
        /**
         * Only __typename is matched here, and the loop ends on any other result, leaving the rest
         * of the object to PlayerDetails.
         */
        @JvmField
        val fieldNames = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader,
                customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerInvitationsOperation.NgpCurrentPlayer) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): CurrentPlayerInvitationsOperation.NgpCurrentPlayer {
            var typename: kotlin.String? = null
            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The player details are read from the start of the same object
            reader.f()
            // PlayerDetails reads id and friendshipReceivedInvitations from this same object, so
            // its result is kept as onNGPCurrentPlayer rather than under a key of its own.
            val playerDetails = PlayerDetails
                .read(reader, customScalarAdapters)

            return CurrentPlayerInvitationsOperation.NgpCurrentPlayer(
                typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                playerDetails
            )
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: CurrentPlayerInvitationsOperation.NgpCurrentPlayer
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // No writer.name comes before this call, so the id and friendshipReceivedInvitations
            // keys are written into the player object right after __typename, the same flat shape
            // that read takes them from.
            PlayerDetails.write(writer, customScalarAdapters, value.onNGPCurrentPlayer)
        }

        const val responseFieldVersion = 8
    }

    object PlayerDetails : a_2<CurrentPlayerInvitationsOperation.OnNGPCurrentPlayer> {
        /**
         * Case numbers follow this order: id is 0 and friendshipReceivedInvitations is 1, so
         * reordering the list without the cases would route values into the wrong variable.
         */
        @JvmField
        val fieldNames = listOf("id", "friendshipReceivedInvitations")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader,
                customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerInvitationsOperation.OnNGPCurrentPlayer) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): CurrentPlayerInvitationsOperation.OnNGPCurrentPlayer {
            var id: kotlin.String? = null
            var friendshipReceivedInvitations: kotlin.collections.List<CurrentPlayerInvitationsOperation.FriendshipReceivedInvitation>? = null
            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    // Each list element is parsed by Message, and if this key never appears the
                    // variable stays null and the constructor call below takes the f_2.a branch
                    // with the field name.
                    1 -> friendshipReceivedInvitations = b_2.a(b_2.d(Message)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CurrentPlayerInvitationsOperation.OnNGPCurrentPlayer(
                id ?: com.apollographql.apollo.api.f_2.a(reader, "id"),
                friendshipReceivedInvitations ?: com.apollographql.apollo.api.f_2.a(reader, "friendshipReceivedInvitations")
            )
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: CurrentPlayerInvitationsOperation.OnNGPCurrentPlayer
        ) {
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendshipReceivedInvitations")
            b_2.a(b_2.d(Message)).toJson(writer, customScalarAdapters, value.friendshipReceivedInvitations)
        }

        const val responseFieldVersion = 8
    }

    object Message : a_2<CurrentPlayerInvitationsOperation.FriendshipReceivedInvitation> {
        /**
         * Here createdAt is case 0, readAt is 1 and sender is 2.
         */
        @JvmField
        val fieldNames = listOf("createdAt", "readAt", "sender")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader,
                customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerInvitationsOperation.FriendshipReceivedInvitation) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): CurrentPlayerInvitationsOperation.FriendshipReceivedInvitation {
            var createdAt: kotlin.Any? = null
            var readAt: kotlin.Any? = null
            var sender: CurrentPlayerInvitationsOperation.Sender? = null
            while (true) {
                when (reader.g0(fieldNames)) {
                    // createdAt and readAt are both held as Any? but go through different
                    // adapters, b_2.g and b_2.m, so the write calls must keep the same pairing.
                    0 -> createdAt = b_2.g.fromJson(reader, customScalarAdapters)
                    1 -> readAt = b_2.m.fromJson(reader, customScalarAdapters)
                    2 -> sender = b_2.c(Sender, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: an invitation holding createdAt and sender but no readAt leaves readAt null
            // and passes it through unchanged, while a null createdAt or sender goes to f_2.a with
            // that field's name.
            return CurrentPlayerInvitationsOperation.FriendshipReceivedInvitation(
                createdAt ?: com.apollographql.apollo.api.f_2.a(reader, "createdAt"),
                readAt,
                sender ?: com.apollographql.apollo.api.f_2.a(reader, "sender")
            )
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: CurrentPlayerInvitationsOperation.FriendshipReceivedInvitation
        ) {
            writer.name("createdAt")
            b_2.g.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("readAt")
            b_2.m.toJson(writer, customScalarAdapters, value.readAt)
            writer.name("sender")
            // Sender is wrapped only in b_2.c, without the outer b_2.b used for ngpCurrentPlayer,
            // both here and in read.
            b_2.c(Sender, true).toJson(writer, customScalarAdapters, value.sender)
        }

        const val responseFieldVersion = 8
    }

    object Sender : a_2<CurrentPlayerInvitationsOperation.Sender> {
        /**
         * As in Player, only __typename is matched by the loop, and the fragment adapters below
         * take the remaining fields.
         */
        @JvmField
        val fieldNames = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: z_2) = read(reader,
                customScalarAdapters)

        override fun toJson(writer: g_2, customScalarAdapters: z_2, value: CurrentPlayerInvitationsOperation.Sender) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: f_2,
            customScalarAdapters: z_2
        ): CurrentPlayerInvitationsOperation.Sender {
            var typename: kotlin.String? = null
            while (true) {
                when (reader.g0(fieldNames)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each fragment is read from the start of the same object
            reader.f()
            val childFragment0 = PlayerProfileAdapters.PlayerProfileAdapter
                .fromJson(reader, customScalarAdapters)

            reader.f()
            val childFragment1 = PresenceFragmentAdapters.PresenceFragmentAdapter
                .fromJson(reader, customScalarAdapters)

            reader.f()
            val childFragment2 = PriorityEventAdapters.PriorityEventDataAdapter
                .fromJson(reader, customScalarAdapters)

            reader.f()
            val childFragment3 = BlockFragmentAdapters.BlockFragmentAdapter
                .fromJson(reader, customScalarAdapters)

            // childFragment0 to childFragment3 reach the constructor by position, and write reads
            // them back as playerFields, presenceFields, socialEvidenceFields and blockFields in
            // that order, so the four reads must stay in this sequence.
            return CurrentPlayerInvitationsOperation.Sender(
                typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                childFragment0,
                childFragment1,
                childFragment2,
                childFragment3
            )
        }

        fun write(
            writer: g_2,
            customScalarAdapters: z_2,
            value: CurrentPlayerInvitationsOperation.Sender
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // Like PlayerDetails in Player.write, these four fragment writes add their keys to the
            // sender object itself, since no writer.name precedes them.
            PlayerProfileAdapters.PlayerProfileAdapter
                .toJson(writer, customScalarAdapters, value.playerFields)
            PresenceFragmentAdapters.PresenceFragmentAdapter
                .toJson(writer, customScalarAdapters, value.presenceFields)
            PriorityEventAdapters.PriorityEventDataAdapter
                .toJson(writer, customScalarAdapters, value.socialEvidenceFields)
            BlockFragmentAdapters.BlockFragmentAdapter
                .toJson(writer, customScalarAdapters, value.blockFields)
        }

        const val responseFieldVersion = 8
    }
}
