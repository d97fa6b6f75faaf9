/*
 * Declares the Apollo object descriptor "PinotAccessibilityEmptySectionTreatment", registered as
 * implementing the single interface held in ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RegisterForPushNotifications {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotAccessibilityEmptySectionTreatment").interfaces(listOf(ErrorType.type)).build()
  }
}
