/*
 * Wraps one optional base value of type NetflixGames as a treatment input. The value stays
 * Optional.Absent unless a caller sets it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class IrmaCapabilitiesCreatorHomeSectionTreatmentInput(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String = "IrmaCapabilitiesCreatorHomeSectionTreatmentInput(base=$base)"
}
