/*
 * GraphQL input with an optional nullable base field: Absent omits it, while
 * Optional.Present(null) sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(base=$base)"
}
