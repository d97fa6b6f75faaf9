/*
 * Describes the reportPlayer mutation. The server field submitGameModerationRequest is aliased to
 * reportPlayer and takes the variable input through LoggingSchema.requestDefinition. Its result
 * reads __typename and, only when that is GameModerationResponse, the isSuccess flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.GameModerationResponse as reportOnDiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType as reportOnStartSession

/** Compiled selection set of the report-player moderation mutation. */
object ReportPlayerSelections {
    /**
     * isSuccess is the only field read from the moderation response.
     */
    private val isSuccess = CompiledField.Builder("isSuccess", reportOnStartSession.type).build()

    private val onGameModerationResponse =
        CompiledFragment.Builder("GameModerationResponse", listOf("GameModerationResponse")).selections(
            listOf(
                isSuccess
            )
        ).build()

    /**
     * The alias makes the response JSON key reportPlayer while the schema field stays
     * submitGameModerationRequest, so the response data for this field is found under
     * "reportPlayer". The argument value is resolved by name from the operation variable "input".
     */
    private val reportPlayer =
        CompiledField.Builder("submitGameModerationRequest", s_2.b(reportOnDiscreteEvent.type)).alias("reportPlayer").arguments(
            listOf(
                CompiledArgument.Builder(LoggingSchema.requestDefinition).value(CompiledVariable("input")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(cancelSession.type)).build(),
                onGameModerationResponse
            )
        ).build()

    /**
     * Java callers reach this through the static root() method.
     */
    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(reportPlayer)
}
