package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as TreatmentValue

/**
 * The primary constructor is private, so outside code builds this only through the empty
 * constructor below.
 */
data class DiscoveryCl private constructor(
  val base: Optional<TreatmentValue>
) {
  /**
   * Leaves base Absent, which means the field is left out.
   */
  constructor() : this(Optional.Absent)

  override fun toString(): String = "PinotCapabilitiesTallPanelEntityTreatmentInput(base=$base)"
}
