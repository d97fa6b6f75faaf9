/*
 * Declares the Apollo union "NGPLeaderboard_EntryOutcome" over two members:
 * Presented.leaderboardEntryType and MeasurementReported.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PushNotificationPresented {
  public companion object {
    public val type: UnionType =
        UnionType("NGPLeaderboard_EntryOutcome", Presented.leaderboardEntryType, MeasurementReported.type)
  }
}
