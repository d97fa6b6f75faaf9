/*
 * Declares the PinotMessagingDefaultButtonSectionTreatment object type. It uses the same two
 * interfaces as the header and content-block section treatments, so a change to that pair may need
 * to be repeated in each of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingDefaultButtonSectionTreatmentType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("PinotMessagingDefaultButtonSectionTreatment").interfaces(
        listOf(
            ErrorType.type, FirstTimeUserExperienceComplete.metric
        )
        ).build()
  }
}
