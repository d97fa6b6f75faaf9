/*
 * Wraps one optional GraphQL input field, base, which defaults to Absent. Instances compare and
 * hash equal whenever their base values match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as CapabilitiesBaseInput

/**
 * Input type of AB74215_PinotCapabilitiesEpisodicThematicEntityTreatment
 */
class StatefulSystemMetricsCollector(
  val base: Optional<CapabilitiesBaseInput?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatefulSystemMetricsCollector) return false

    // Optional separates Absent from Present(null), so an omitted base and an explicit null base
    // are unequal here.
    if (base != other.base) return false

    return true
  }

  /**
   * This uses only base's hash, which keeps it consistent with equals comparing only base.
   */
  override fun hashCode(): Int = base.hashCode()

  override fun toString() =
      "AB74215_PinotCapabilitiesEpisodicThematicEntityTreatmentInput(base=$base)"
}
