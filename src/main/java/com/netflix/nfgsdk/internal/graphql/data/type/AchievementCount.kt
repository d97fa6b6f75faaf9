/*
 * Registers object type PinotSpecialLaunchBillboardEntityTreatment with five interfaces. Two of
 * them, CloudSaveWriteType.type and ShareModalConfig.type, are also implemented by the type in
 * AchievementEntry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AchievementCount {
    companion object {
        val type: ObjectType = ObjectType.Builder("PinotSpecialLaunchBillboardEntityTreatment")
            .interfaces(
                listOf(
                    CloudSaveRequestStatus.type,
                    CloudSaveWriteType.type,
                    NotificationSource.definition,
                    PinotContextualEvidenceContainerType.type(),
                    ShareModalConfig.type
                )
            )
            .build()
    }
}
