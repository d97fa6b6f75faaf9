/*
 * Wraps one optional AuthType value as an input that may stay unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class DiscoveryUiAgent(
  val value: Optional<AuthType>
) {
  /**
   * Without arguments, value starts as Optional.Absent.
   */
  constructor() : this(Optional.Absent)

  /**
   * The field value prints as base.
   */
  override fun toString(): String = "PinotCapabilitiesTextWithChevronButtonInput(base=$value)"
}
