/*
 * Holds an input object with a single optional NetflixGames base field, the same shape as ClLogger
 * but under another input name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class CompositeMetrics (
  val base: Optional<NetflixGames?> = Optional.Absent
) {
  override fun toString(): String =
      "AB70657_PinotCapabilitiesSpotlightSectionTreatmentInput(base=" + base + ")"
}
