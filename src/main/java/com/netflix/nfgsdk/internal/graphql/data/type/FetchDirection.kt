package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares the GraphQL object type PinotSmallSectionTreatment, recorded as implementing the
 * interface held in ErrorType.type.
 */
class FetchDirection {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotSmallSectionTreatment")
                .interfaces(listOf(ErrorType.type))
                .build()
    }
}
