/*
 * Declares the Apollo union "NGPAchievement_MarkAsReadOutcome" whose three possible members are
 * SummaryStatistics, SampleEventArgs and NetflixTraceEventTypeDataAccess descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PushNotificationType {
  public companion object {
    public val type: UnionType =
        UnionType("NGPAchievement_MarkAsReadOutcome", SummaryStatistics.type, SampleEventArgs.type,
        NetflixTraceEventTypeDataAccess.type)
  }
}
