/*
 * Describes the ngpLinks_getLinkContext query, which takes the variable url and returns one of
 * three concrete types told apart by __typename. On NGPLinks_GetLinkContextSuccess it reads link,
 * which carries a payload string and a player. That player's own __typename gates an NGPPlayer
 * fragment built from PlayerSelections.fields(). On NGPLinks_LinkNotFoundError or
 * NGPLinks_LinkError it reads only developerMessage, so a response typed
 * NGPLinks_LinkNotFoundError yields developerMessage and no link.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.ApiError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.Query as showBlockPlayerModal

/** Compiled selection set of the link-context query. */
object LinkContextSelections {
    /**
     * Player fields are shared through PlayerSelections.fields(), so edits there change what this
     * query reads for the link's player.
     */
    private val onNGPPlayer =
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
            com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.fields()
        ).build()

    /**
     * __typename is selected so that onNGPPlayer is applied only when the player object's type
     * name is "NGPPlayer".
     */
    private val player =
        CompiledField.Builder("player", PreferredLanguageReset.ngpPlayerType).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onNGPPlayer
            )
        ).build()

    private val payload = CompiledField.Builder("payload", cancelSession.type).build()

    /**
     * link groups player and payload, so a success response is read as link.player and
     * link.payload.
     */
    private val link = CompiledField.Builder("link", s_2.b(ApiError.getMetric.diff())).selections(
        listOf(
            player,
            payload
        )
    ).build()

    private val onNGPLinks_GetLinkContextSuccess =
        CompiledFragment.Builder("NGPLinks_GetLinkContextSuccess", listOf("NGPLinks_GetLinkContextSuccess")).selections(
            listOf(
                link
            )
        ).build()

    /**
     * developerMessage and developerMessage1 are separate field objects with the same response
     * name, so each error fragment holds its own selection.
     */
    private val developerMessage = CompiledField.Builder("developerMessage", cancelSession.type).build()

    private val onNGPLinks_LinkNotFoundError =
        CompiledFragment.Builder("NGPLinks_LinkNotFoundError", listOf("NGPLinks_LinkNotFoundError")).selections(
            listOf(
                developerMessage
            )
        ).build()

    private val developerMessage1 = CompiledField.Builder("developerMessage", cancelSession.type).build()

    private val onNGPLinks_LinkError =
        CompiledFragment.Builder("NGPLinks_LinkError", listOf("NGPLinks_LinkError")).selections(
            listOf(
                developerMessage1
            )
        ).build()

    /**
     * The url argument takes its value from the operation variable "url", found by name.
     * __typename must stay in this list for the three fragments to be matched against the returned
     * type.
     */
    private val ngpLinks_getLinkContext =
        CompiledField.Builder("ngpLinks_getLinkContext", ApiRequestCached.diff.putMetric()).arguments(
            listOf(
                CompiledArgument.Builder(showBlockPlayerModal.urlArgument).value(CompiledVariable("url")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onNGPLinks_GetLinkContextSuccess,
                onNGPLinks_LinkNotFoundError,
                onNGPLinks_LinkError
            )
        ).build()

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(ngpLinks_getLinkContext)

}
