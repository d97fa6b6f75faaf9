/*
 * Declares the PinotMessagingContentBlockSectionTreatment object type with two interfaces. The
 * value is built once, when the Reference companion first loads, and that load also initializes
 * the referenced companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingContentBlockSectionTreatmentType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockSectionTreatment").interfaces(
        listOf(
            ErrorType.type, FirstTimeUserExperienceComplete.metric
        )
        ).build()
  }
}
