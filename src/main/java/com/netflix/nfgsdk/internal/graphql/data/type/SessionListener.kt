/*
 * Wraps one optional input field whose value stays Optional.Absent until a caller supplies it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class SessionListener(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  /**
   * Prints a fixed label with the base value.
   */
  override fun toString(): String =
      """PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=${base})"""
}
