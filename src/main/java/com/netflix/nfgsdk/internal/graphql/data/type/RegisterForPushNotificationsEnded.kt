/*
 * Exposes the Apollo object descriptor "NGPStat_StatValueNotFoundError", used as a member of the
 * "NGPStat_StatValueOutcome" union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RegisterForPushNotificationsEnded {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPStat_StatValueNotFoundError").build()
  }
}
