/*
 * Declares the PinotTallPanelSectionTreatment object type. It implements only the ErrorType
 * interface, unlike the messaging section treatments, which also carry a second interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotTallPanelSectionTreatmentType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("PinotTallPanelSectionTreatment").interfaces(
        listOf(
            ErrorType.type
        )
        ).build()
  }
}
