/*
 * Exposes one shared descriptor for the GraphQL object type
 * "ab67034_PinotVerticalClipGridSectionTreatment", built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotVerticalClipGridSectionType {
    companion object {
        /**
         * Declares a single implemented interface.
         */
        val type =
            ObjectType
                .Builder("ab67034_PinotVerticalClipGridSectionTreatment")
                .interfaces(
                    listOf(
                        ErrorType.type,
                    ),
                ).build()
    }
}
