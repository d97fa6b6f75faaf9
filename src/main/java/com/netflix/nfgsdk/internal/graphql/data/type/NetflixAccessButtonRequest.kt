/*
 * Exposes the Apollo object type NGPProgress_SaveSlotSuccess, built once with only its name set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Save slot success Result
 */
class NetflixAccessButtonRequest {
    companion object {
        public val type: ObjectType = ObjectType.Builder("NGPProgress_SaveSlotSuccess").build()
    }
}
