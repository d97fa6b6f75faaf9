/*
 * Holds the Apollo object-type metadata for PinotPrePostPlayCountdownWithProgressBarButton, which
 * declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Profile {
  public companion object {
    public val pinotCountdownType: ObjectType =
        ObjectType.Builder("PinotPrePostPlayCountdownWithProgressBarButton").build()
  }
}
