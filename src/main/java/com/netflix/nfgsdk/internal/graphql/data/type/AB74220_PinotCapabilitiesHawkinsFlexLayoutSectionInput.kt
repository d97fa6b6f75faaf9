/*
 * Wraps a single nullable field: Absent omits it, and Present(null) sends null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(
  val capabilitiesByChildSection: Optional<ParentalGateResult?> = Optional.Absent
)
