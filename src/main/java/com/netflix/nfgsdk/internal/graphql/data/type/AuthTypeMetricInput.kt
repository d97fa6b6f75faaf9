/*
 * Holds one optional AuthType metric for a GraphQL input object, with Optional.Absent meaning the
 * field is unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AuthTypeMetricInput(
  public val metric: Optional<AuthType> = Optional.Absent,
) {
  override fun toString(): String = "AB74220_PinotCapabilitiesHawkinsIconButtonInput(base=$metric)"
}
