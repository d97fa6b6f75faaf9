/*
 * Holds the ObjectType descriptor named NGPAchievement_UnlockSuccess, built once with no
 * interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class UnlockSuccessType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPAchievement_UnlockSuccess").build()
  }
}
