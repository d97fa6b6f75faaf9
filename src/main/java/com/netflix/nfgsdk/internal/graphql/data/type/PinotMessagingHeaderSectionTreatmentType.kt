/*
 * Declares the PinotMessagingHeaderSectionTreatment object type with the same two interfaces as
 * the other messaging section treatments. It is built once, on the first read of
 * PinotMessagingHeaderSectionTreatmentType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingHeaderSectionTreatmentType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("PinotMessagingHeaderSectionTreatment").interfaces(
        listOf(
            ErrorType.type, FirstTimeUserExperienceComplete.metric
        )
        ).build()
  }
}
