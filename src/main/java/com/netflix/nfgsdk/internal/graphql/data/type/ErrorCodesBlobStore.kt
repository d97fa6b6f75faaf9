/*
 * Wraps a single optional base section input, which defaults to Optional.Absent rather than null
 * when not given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as SectionBaseInput

data class ErrorCodesBlobStore(
  val base: Optional<SectionBaseInput?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesZeroItemsSectionInput(base=$base)"

}
