/*
 * Holds argument definitions for pageVersion, first and after, each built from its name alone,
 * plus the interface type PinotSectionListPage.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class Achievement {
    companion object {
        val pageVersionArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("pageVersion").build()

        val firstArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("first").build()

        val afterArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("after").build()

        /**
         * Built without listing any interfaces that it extends.
         */
        val type: InterfaceType = InterfaceType.Builder("PinotSectionListPage").build()
    }
}
