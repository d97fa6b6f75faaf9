/*
 * Defines a GraphQL union descriptor whose five possible types are read from other classes'
 * companions when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementReadReceipt() {
  companion object {
    val type: UnionType = UnionType("NGPPlayer_ClaimGuestOutcome",
        AchievementNotificationSelected.type,
        ApiErrorMobile.putMetric(),
        AchievementSelected.type,
        AchievementEventEnd.type,
        AchievementEventStart.type)
  }
}
