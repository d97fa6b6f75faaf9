/*
 * Defines the union UPIHandleConfigurationOutcome, whose two members are
 * UPIHandleConfiguration.type and FeatureConfigurationUnavailableType.type in that order. The
 * getter getError returns the union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class UpiHandleConfigurationOutcome {
  public companion object Metrics {
    private val outcome: UnionType =
        UnionType("UPIHandleConfigurationOutcome", UPIHandleConfiguration.type, FeatureConfigurationUnavailableType.type)

    public val getError: UnionType
      get() = outcome
  }
}
