/*
 * Declares the PinotStandardEducationEntityTreatment object type with four interfaces, one of them
 * obtained by calling type() rather than reading a property. The finished value is one of the
 * PinotUIEntity union's members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardEducationEntityTreatmentType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("PinotStandardEducationEntityTreatment").interfaces(
        listOf(
            CloudSaveWriteType.type, NotificationSource.definition,
            PinotContextualEvidenceContainerType.type(), ShareModalConfig.type
        )
        ).build()
  }
}
