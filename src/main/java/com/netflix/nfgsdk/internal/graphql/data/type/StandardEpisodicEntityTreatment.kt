/*
 * Builds an Apollo object-type descriptor with five interfaces; PlayerStatus and
 * PinotContextualEvidenceContainerType supply theirs through type() calls, the rest through
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StandardEpisodicEntityTreatment {
    companion object {
      val type: ObjectType = ObjectType.Builder("PinotStandardEpisodicEntityTreatment").interfaces(
          listOf(
            CloudSaveWriteType.type,
            PlayerStatus.type(),
            PinotContentMetadataContainer.type,
            PinotContextualEvidenceContainerType.type(),
            ShareModalConfig.type
          )
        ).build()
    }
}
