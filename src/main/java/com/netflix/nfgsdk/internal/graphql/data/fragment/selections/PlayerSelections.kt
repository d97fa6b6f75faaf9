/*
 * Assembles the selection tree for a player: the non-null id, the handle reached through
 * publicIdentity, and a profile icon that resolves to one of two result shapes. The private lists
 * are built inside out and each is read by the next one during object initialisation, so they must
 * stay in this order. fields() hands the finished root list to callers such as the blocked-players
 * selections, and it returns the same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementShowNotification as NGPPlayerProfileIcon
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckFailed as NGPPlayerProfileIconOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset as NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType as PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle as Handle
import com.netflix.nfgsdk.internal.graphql.data.type.Uri

// Selection set of fragment playerFields on NGPPlayer: { id publicIdentity { handle { fullHandle } }
// profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url }
// ... on NGPPlayer_ProfileIconUnavailableError { message } } }
object PlayerSelections {
    /**
     * fullHandle is nullable, as are handle and publicIdentity above it, so any level of that
     * chain may be absent.
     */
    private val handleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("fullHandle", GraphQLString.type).build()
    )

    private val publicIdentitySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("handle", Handle.type).selections(handleSelections).build()
    )

    /**
     * The non-null __typename decides which inline fragment applies. An NGPPlayer_ProfileIcon
     * result carries a non-null url, an NGPPlayer_ProfileIconUnavailableError result carries a
     * non-null message, and any other type brings back only __typename.
     */
    private val profileIconSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPPlayer_ProfileIcon", listOf("NGPPlayer_ProfileIcon")).selections(listOf(
            CompiledField.Builder("url", Uri.type.notNull()).build()
        )).build(),
        CompiledFragment.Builder("NGPPlayer_ProfileIconUnavailableError", listOf("NGPPlayer_ProfileIconUnavailableError")).selections(listOf(
            CompiledField.Builder("message", GraphQLString.type.notNull()).build()
        )).build()
    )

    /**
     * profileIcon gets a literal argument object with size SQUARE_320 rather than a variable, so
     * every request asks for that one size, and changing it means editing this map.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("publicIdentity", PublicIdentity.type).selections(publicIdentitySelections).build(),
        CompiledField.Builder("profileIcon", NGPPlayerProfileIconOutcome.putMetric())
            .arguments(listOf(CompiledArgument.Builder(NGPPlayer.inputArgument).value(mapOf("size" to "SQUARE_320")).build()))
            .selections(profileIconSelections)
            .build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = root
}
