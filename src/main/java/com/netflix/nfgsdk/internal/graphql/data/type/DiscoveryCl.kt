/*
 * Wraps one entity-treatment base as an optional input value that a caller may leave unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TreatmentValue

/**
 * The empty constructor below leaves base Absent.
 */
data class DiscoveryCl(
  val base: Optional<TreatmentValue>
) {
  constructor() : this(Optional.Absent)

  /**
   * The printed text names a different input type than this class.
   */
  override fun toString(): String = "PinotCapabilitiesTallPanelEntityTreatmentInput(base=$base)"
}
