/*
 * Holds the compiled selection for the growthPlayerSupportUrl field, which takes two arguments
 * bound to the operation variables contextInput and input and selects only url from its result.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.Platform
import com.netflix.nfgsdk.internal.graphql.data.type.Uri as Url

/** Compiled selections for the `growthPlayerSupportUrl` operation. */
object GrowthPlayerSupportSelections {
    private val urlFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", Url.type).build()
    )

    /**
     * Both arguments are CompiledVariables, so their values come from the variables supplied when
     * the operation runs. The names contextInput and input must match the operation's variable
     * names, or the arguments resolve to nothing.
     */
    @JvmStatic
    @get:JvmName("growthPlayerSupport")
    val growthPlayerSupport: List<CompiledSelection> = listOf(
        CompiledField.Builder("growthPlayerSupportUrl", Platform.definition)
            .arguments(listOf(
                CompiledArgument.Builder(
                    LoggingSchema.contextInputDefinition
                ).value(CompiledVariable("contextInput"))
                    .build(),
                CompiledArgument.Builder(
                    LoggingSchema.inputDefinition
                ).value(CompiledVariable("input"))
                    .build()
            ))
            .selections(urlFields)
            .build()
    )
}
