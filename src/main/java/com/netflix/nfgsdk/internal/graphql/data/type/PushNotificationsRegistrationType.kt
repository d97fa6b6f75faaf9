/*
 * Exposes a companion-held Apollo object descriptor named
 * "NGPAchievement_ArchivedAchievementError", with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationsRegistrationType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build()
  }
}
