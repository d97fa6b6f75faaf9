/*
 * Holds one companion-held Apollo ObjectType for PinotStandardEducationBillboardEntityTreatment;
 * its five interfaces come from sibling holders, some read as properties and one through a type()
 * call, when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardOptionCompanion {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardEducationBillboardEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, CloudSaveWriteType.type,
          NotificationSource.definition, PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
  }
}
