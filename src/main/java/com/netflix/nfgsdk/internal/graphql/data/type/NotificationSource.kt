/*
 * Holds the schema interface PinotButtonContainer, which NotificationsApi lists among its
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NotificationSource {
  public companion object {
    public val definition: InterfaceType = InterfaceType.Builder("PinotButtonContainer").build()
  }
}
