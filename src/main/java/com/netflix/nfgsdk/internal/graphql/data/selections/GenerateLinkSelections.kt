/*
 * Describes the result shape of the ngpLinks_generateLink mutation, whose only argument takes the
 * operation variable input. __typename is read first, and only the inline fragment whose type
 * condition equals that name applies. That fragment yields the link's url on success, or a
 * developerMessage for the payload-size error or the generic link error. For example, a __typename
 * of NGPLinks_LinkError reads developerMessage through onNGPLinks_LinkError and never reads
 * link.url.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.ApiError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStart
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession

/** Compiled selection set of the generate-link mutation. */
object GenerateLinkSelections {
    private val url = CompiledField.Builder("url", s_2.b(cancelSession.type)).build()

    /**
     * link nests url, so a success result is read as link.url.
     */
    private val link = CompiledField.Builder("link", s_2.b(ApiError.getMetric.diff())).selections(listOf(url)).build()

    private val onNGPLinks_GenerateLinkSuccess =
        CompiledFragment.Builder("NGPLinks_GenerateLinkSuccess", listOf("NGPLinks_GenerateLinkSuccess")).selections(
            listOf(
                link
            )
        ).build()

    private val developerMessage = CompiledField.Builder("developerMessage", cancelSession.type).build()

    private val onNGPLinks_PayloadSizeLimitExceededError =
        CompiledFragment.Builder("NGPLinks_PayloadSizeLimitExceededError", listOf("NGPLinks_PayloadSizeLimitExceededError")).selections(
            listOf(
                developerMessage
            )
        ).build()

    /**
     * This is a second field object with the same response name, developerMessage, so each error
     * fragment owns its own selection while both read the same JSON key.
     */
    private val developerMessage1 = CompiledField.Builder("developerMessage", cancelSession.type).build()

    private val onNGPLinks_LinkError =
        CompiledFragment.Builder("NGPLinks_LinkError", listOf("NGPLinks_LinkError")).selections(
            listOf(
                developerMessage1
            )
        ).build()

    /**
     * The argument's value is resolved by name from the operation variable "input". Removing
     * __typename from this list would leave the three fragments with no type name to match
     * against.
     */
    private val ngpLinks_generateLink =
        CompiledField.Builder("ngpLinks_generateLink", s_2.b(ApiStart.diff.getMetric())).arguments(
            listOf(
                CompiledArgument.Builder(LoggingSchema.inputDefinition).value(CompiledVariable("input")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onNGPLinks_GenerateLinkSuccess,
                onNGPLinks_PayloadSizeLimitExceededError,
                onNGPLinks_LinkError
            )
        ).build()

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(ngpLinks_generateLink)

}
