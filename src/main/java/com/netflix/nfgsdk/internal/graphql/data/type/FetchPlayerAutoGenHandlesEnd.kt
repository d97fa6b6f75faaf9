package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares Apollo schema metadata for the GraphQL object type NGPProfile, without interfaces.
 */
class FetchPlayerAutoGenHandlesEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPProfile")
                .build()
    }
}
