/*
 * Holds one companion-held Apollo ObjectType for PinotBoxshotWithReminderEntityTreatment, declared
 * with seven interfaces read from sibling type holders, more than any other treatment here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardService {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment")
        .interfaces(listOf(OpenView.definition, CloudSaveWriteType.type, NotificationSource.definition,
          PlayerStatus.type(), PinotContentMetadataContainer.type, PinotContextualEvidenceContainerType.type(),
          ShareModalConfig.type)).build()
  }
}
