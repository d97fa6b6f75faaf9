/*
 * Registers object type PinotShortBoxshotEntityTreatment with four interfaces, including
 * PinotContentMetadataContainer.type and the result of PlayerStatus.type(). That call runs when
 * the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementEntry {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotShortBoxshotEntityTreatment")
            .interfaces(
                listOf(
                    CloudSaveWriteType.type,
                    PlayerStatus.type(),
                    PinotContentMetadataContainer.type,
                    ShareModalConfig.type
                )
            )
            .build()
    }
}
