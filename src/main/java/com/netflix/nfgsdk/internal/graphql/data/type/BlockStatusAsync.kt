/*
 * Builds the Apollo ObjectType PinotAwardsBillboardEntityTreatment once, with six implemented
 * interfaces, and returns it from set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BlockStatusAsync {
    companion object set {
        /**
         * All six interfaces are read from other holders when this companion first initializes,
         * and one of them is obtained through a function call.
         */
        private val diff: ObjectType = ObjectType.Builder("PinotAwardsBillboardEntityTreatment")
            .interfaces(listOf(CloudSaveRequestStatus.type, CloudSaveWriteType.type,
                NotificationSource.definition, PinotContentMetadataContainer.type, PinotContextualEvidenceContainerType.type(),
                ShareModalConfig.type))
            .build()

        fun set(): ObjectType = diff

    }
}
