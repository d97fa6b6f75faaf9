/*
 * Declares a compiled object type implementing six interfaces, two of them, PlayerStatus and
 * PinotContextualEvidenceContainerType, obtained through type() calls instead of properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CrashReportingApi {
  public companion object {
    public val metric: ObjectType =
        ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment")
            .interfaces(listOf(CloudSaveRequestStatus.type,
                CloudSaveWriteType.type, NotificationSource.definition,
                PlayerStatus.type(), PinotContextualEvidenceContainerType.type(),
                ShareModalConfig.type))
            .build()
  }
}
