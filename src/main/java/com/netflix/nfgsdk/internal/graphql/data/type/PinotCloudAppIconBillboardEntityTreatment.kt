/*
 * Builds the ObjectType PinotCloudAppIconBillboardEntityTreatment with seven interfaces, and the
 * companion's type getter returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class PinotCloudAppIconBillboardEntityTreatment {
  public companion object Metrics {
    private val treatment: ObjectType =
        ObjectType.Builder("PinotCloudAppIconBillboardEntityTreatment")
            .interfaces(
                listOf<InterfaceType>(
                    CloudSaveRequestStatus.type,
                    CloudSaveWriteType.type,
                    NotificationSource.definition,
                    PlayerStatus.type(),
                    PinotContentMetadataContainer.type,
                    PinotContextualEvidenceContainerType.type(),
                    ShareModalConfig.type,
                )
            )
            .build()

    public val type: ObjectType
      get() = treatment
  }
}
