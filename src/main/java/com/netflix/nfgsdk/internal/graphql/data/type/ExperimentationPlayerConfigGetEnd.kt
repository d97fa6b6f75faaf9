package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares Apollo schema metadata for the GraphQL object type
 * NGPPlayer_SuggestHandleThottledError, with no interfaces.
 */
class ExperimentationPlayerConfigGetEnd {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_SuggestHandleThottledError")
                .build()
    }
}
