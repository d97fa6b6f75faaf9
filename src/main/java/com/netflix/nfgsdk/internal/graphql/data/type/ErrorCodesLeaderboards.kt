/*
 * Wraps one optional base input of type NetflixGames, left as Optional.Absent and so omitted
 * unless supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class ErrorCodesLeaderboards(
  val base: Optional<NetflixGames?> = Optional.Absent
) {
  override fun toString(): String =
      "PinotCapabilitiesVerticallyOrderedMultiRowSectionTreatmentInput(base=$base)"

}
