/*
 * Declares schema object type PinotEmphasizedDestinationEntityTreatment implementing four
 * interfaces, including NotificationSource.definition, which are read when this companion
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NotificationsApi {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("PinotEmphasizedDestinationEntityTreatment")
        .interfaces(listOf(
            CloudSaveWriteType.type, NotificationSource.definition,
            PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
  }
}
