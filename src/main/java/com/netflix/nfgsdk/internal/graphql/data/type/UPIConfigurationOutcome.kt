/*
 * Defines a two-member union of UPIConfiguration and the type returned by
 * FeatureUnavailableType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIConfigurationOutcome {
  companion object {
    public val type: UnionType = UnionType("UPIConfigurationOutcome", UPIConfiguration.type,
        FeatureUnavailableType.type())
  }
}
