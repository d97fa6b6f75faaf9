/*
 * Input object carrying one optional NetflixGames base. Instances compare equal and hash alike
 * whenever base matches, and base stays Optional.Absent, meaning left out, unless a value is
 * given.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesReminderHoverSoonSectionTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesReminderHoverSoonSectionTreatmentInput(base=$base)"
}
