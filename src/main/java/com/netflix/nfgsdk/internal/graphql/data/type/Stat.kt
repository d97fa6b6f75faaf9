/*
 * Describes the GraphQL object type PinotTrailersSectionTreatment and declares that it implements
 * the interface held by ErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Stat {
    companion object {
        val type = ObjectType.Builder("PinotTrailersSectionTreatment").interfaces(
            listOf(
                ErrorType.type
            )
        ).build()
    }
}
