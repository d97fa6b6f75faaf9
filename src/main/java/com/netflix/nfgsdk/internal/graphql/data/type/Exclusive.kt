/*
 * Holds Apollo schema metadata for the GraphQL interface LocalizedFormattedString and for its two
 * field arguments, format and locale, each built without further options.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class Exclusive {
    companion object {
        val formatArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format")
                .build()
        val localeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale")
                .build()
        val type: InterfaceType = InterfaceType.Builder("LocalizedFormattedString")
                .build()
    }
}
