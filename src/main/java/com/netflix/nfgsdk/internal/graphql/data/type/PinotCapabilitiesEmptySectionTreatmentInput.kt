/*
 * Wraps one optional NetflixGames base as a GraphQL input object, and equality, hash and text form
 * all come from that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesEmptySectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesEmptySectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesEmptySectionTreatmentInput(base=$base)"
}
