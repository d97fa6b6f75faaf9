/*
 * Describes the nested shape of the ngpCurrentPlayer query for Apollo's runtime. The root selects
 * __typename and an NGPCurrentPlayer fragment, which reads id and the friendshipSentInvitations
 * list. Each invitation yields createdAt and a receiver, and the receiver's own __typename gates
 * an NGPPlayer fragment that reuses the player fields from PlayerSelections. Leaf vals are
 * declared first because each builder reads vals above it, and the object initializes its
 * properties top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.ID as getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as init

/** Compiled selection set of the current player's sent friendship invitations query. */
object CurrentPlayerSelections {
    /**
     * The selections come from PlayerSelections.fields(), so edits there change what this query
     * reads for each receiver.
     */
    private val onNGPPlayer =
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
            com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.fields()
        ).build()

    private val createdAt = CompiledField.Builder("createdAt", s_2.b(init.type)).build()

    /**
     * __typename sits beside the fragment so that a receiver is read through onNGPPlayer only when
     * its type name is "NGPPlayer". A receiver of any other type yields just __typename.
     */
    private val receiver =
        CompiledField.Builder("receiver", s_2.b(PreferredLanguageReset.ngpPlayerType)).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onNGPPlayer
            )
        ).build()

    /**
     * The val name nodes is only a local handle. The response key is friendshipSentInvitations,
     * and each element is read with createdAt and receiver.
     */
    private val nodes = CompiledField.Builder(
        "friendshipSentInvitations",
        s_2.b(s_2.a(s_2.b(Closed.type)))
    ).selections(
        listOf(
            createdAt,
            receiver
        )
    ).build()

    private val id = CompiledField.Builder("id", s_2.b(getAllSnapshotsToSend.type)).build()

    private val onNGPCurrentPlayer =
        CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(
            listOf(
                id,
                nodes
            )
        ).build()

    /**
     * The root field also selects __typename, so onNGPCurrentPlayer, with id and the invitations,
     * applies only when the object's type is NGPCurrentPlayer.
     */
    private val ngpCurrentPlayer =
        CompiledField.Builder("ngpCurrentPlayer", KidsMode.putMetric.CompositeMetrics).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onNGPCurrentPlayer
            )
        ).build()

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(ngpCurrentPlayer)

}
