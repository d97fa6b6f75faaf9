package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.Platform
import com.netflix.nfgsdk.internal.graphql.data.type.Url

/** Compiled selections for the `growthPlayerSupportUrl` operation. */
object GrowthPlayerSupportSelections {
    private val urlFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", Url.type).build()
    )

    /**
     * Both arguments are bound by variable name. Each CompiledVariable is resolved by name, so
     * contextInput and input must match the operation's variable names exactly. The response
     * selects only url.
     */
    @JvmStatic
    @get:JvmName("growthPlayerSupport")
    val growthPlayerSupport: List<CompiledSelection> = listOf(
        CompiledField.Builder("growthPlayerSupportUrl", Platform.type)
            .arguments(listOf(
                CompiledArgument.Builder(
                    LoggingSchema.growthPlayerSupportUrlContextInputArgument
                ).value(CompiledVariable("contextInput"))
                    .build(),
                CompiledArgument.Builder(
                    LoggingSchema.growthPlayerSupportUrlInputArgument
                ).value(CompiledVariable("input"))
                    .build()
            ))
            .selections(urlFields)
            .build()
    )
}
