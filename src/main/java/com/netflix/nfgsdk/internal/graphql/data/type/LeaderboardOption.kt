/*
 * Holds one companion-held Apollo ObjectType for PinotStandardContinueGameplayEntityTreatment,
 * declared to implement four interfaces taken from sibling type holders.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardOption {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, PlayerStatus.type(), PinotContentMetadataContainer.type,
          ShareModalConfig.type)).build()
  }
}
