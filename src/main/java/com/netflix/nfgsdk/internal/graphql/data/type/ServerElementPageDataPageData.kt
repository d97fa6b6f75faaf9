/*
 * Input object for "PinotCapabilitiesPostPlayPreviewSectionTreatmentInput" whose only field, base,
 * holds a NetflixGames value or stays Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ServerElementPageDataPageData(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun toString(): String = "PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(base=$base)"
}
