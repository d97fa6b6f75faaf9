/*
 * Declares a GraphQL union named NGPAchievement_UnlockOutcome whose possible members are the three
 * object types passed after the name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPAchievement_UnlockOutcome {
  companion object TreatmentAccess {
    val treatment: UnionType =
        UnionType("NGPAchievement_UnlockOutcome", UnlockSuccessType.type, SampleEventArgs.type, PushNotificationsRegistrationType.type)
  }
}
