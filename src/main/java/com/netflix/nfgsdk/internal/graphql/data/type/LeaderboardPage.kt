/*
 * Holds one companion-held Apollo ObjectType for PinotStandardDestinationEntityTreatment, built
 * once in the companion with four interface types drawn from sibling holders.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardPage {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardDestinationEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, NotificationSource.definition, PinotContextualEvidenceContainerType.type(),
          ShareModalConfig.type)).build()
  }
}
