/*
 * Declares the Apollo union "NGPLeaderboard_Outcome" with four members, three of them the plain
 * error-style object descriptors defined alongside it in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PushNotificationResolved {
  public companion object {
    public val type: UnionType =
        UnionType("NGPLeaderboard_Outcome", NgpLeaderboardPagination.leaderboardType, PushNotificationReceived.type,
        PushNotificationAcknowledged.type, PushServiceInitialized.type)
  }
}
