/*
 * Exposes a companion-held Apollo object descriptor named "NGPAchievement_Definition", with no
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushCredentialsRequestedStatus {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPAchievement_Definition").build()
  }
}
