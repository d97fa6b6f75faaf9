/*
 * Declares the schema union NGPLeaderboard_EntriesOutcome, whose possible members are the object
 * types PushCredentialsRequested.type and MeasurementReported.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PerformanceTraceReported {
  public companion object {
    public val definition: UnionType = UnionType(
               name = "NGPLeaderboard_EntriesOutcome",
               PushCredentialsRequested.type,
               MeasurementReported.type)
  }
}
