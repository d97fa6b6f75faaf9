package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares Apollo schema metadata for the GraphQL object type NGPPlayer_SuggestedHandle.
 */
class ExternalControllerConnected {
    companion object {
        val type: ObjectType = ObjectType.Builder("NGPPlayer_SuggestedHandle")
                .build()
    }
}
