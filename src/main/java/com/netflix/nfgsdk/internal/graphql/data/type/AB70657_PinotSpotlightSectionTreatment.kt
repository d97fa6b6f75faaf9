/*
 * Declares the GraphQL object type AB70657_PinotSpotlightSectionTreatment to Apollo as an
 * ObjectType whose only listed interface is ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB70657_PinotSpotlightSectionTreatment {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("AB70657_PinotSpotlightSectionTreatment")
                .interfaces(listOf(
                    ErrorType.type))
                .build()
    }
}
