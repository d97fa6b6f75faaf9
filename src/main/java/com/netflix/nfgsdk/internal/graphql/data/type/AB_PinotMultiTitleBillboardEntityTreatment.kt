/*
 * Describes the GraphQL object type AB_PinotMultiTitleBillboardEntityTreatment to Apollo by giving
 * its name and the eight interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB_PinotMultiTitleBillboardEntityTreatment {
    companion object {
        /**
         * The list is built once, when the companion object is initialized. Properties such as
         * OpenView.definition and calls such as PlayerStatus.type() are all read at that moment.
         */
        val type: ObjectType =
            ObjectType.Builder("AB_PinotMultiTitleBillboardEntityTreatment")
                .interfaces(listOf(
                    OpenView.definition,
                    CloudSaveRequestStatus.type,
                    CloudSaveWriteType.type,
                    NotificationSource.definition,
                    PlayerStatus.type(),
                    PinotContentMetadataContainer.type,
                    PinotContextualEvidenceContainerType.type(),
                    ShareModalConfig.type))
                .build()
    }
}
