/*
 * Declares the Apollo union "NGPLimitsResult" over two members:
 * SystemPerformanceTraceReported.type and AchievementErrorBase.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PushTokenRequested {
  public companion object {
    public val type: UnionType = UnionType("NGPLimitsResult", SystemPerformanceTraceReported.type,
        AchievementErrorBase.type)
  }
}
