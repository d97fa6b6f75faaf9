/*
 * Builds an Apollo object type descriptor implementing CloudSaveWriteType's and ShareModalConfig's
 * types, matching GameConfigurationApi's interface list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameSdkType {

    companion object {

        val type: ObjectType = ObjectType.Builder("PinotBoxShotEntityTreatment")
            .interfaces(listOf(
                CloudSaveWriteType.type,
                ShareModalConfig.type
            )).build()
    }
}
