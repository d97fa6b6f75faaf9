package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Declares the GraphQL object type PinotSmallGameUpdateWithAppIconEntityTreatment and records the
 * two interfaces it implements, from CloudSaveWriteType and ShareModalConfig.
 */
class FetchDirectionCompanion {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment")
                .interfaces(listOf(CloudSaveWriteType.type, ShareModalConfig.type)).build()
    }
}
