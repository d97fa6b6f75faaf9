/*
 * Builds an Apollo object type descriptor implementing CloudSaveWriteType's and ShareModalConfig's
 * types, the same pair that GameSdkType declares.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameConfigurationApi {

    companion object {

        val type: ObjectType = ObjectType.Builder("PinotCharacterCircleEntityTreatment")
            .interfaces(listOf(
                CloudSaveWriteType.type,
                ShareModalConfig.type
            )).build()
    }
}
