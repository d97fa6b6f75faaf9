/*
 * Wraps one optional, nullable NetflixGames value as a GraphQL input object, and compares by that
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Custom(
  val set: Optional<NetflixGames?>,
) {
  /**
   * The no-argument form leaves the field Absent, so equals treats it as different from
   * Optional.Present(null).
   */
  constructor() : this(Optional.Absent)

  fun putMetric(): Optional<NetflixGames?> = set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Custom) return false
    return set == other.set
  }

  override fun hashCode(): Int = set.hashCode()

  /**
   * The printed label is the schema input name, not the class name, and the field shows as base.
   */
  override fun toString() = "PinotMessagingCapabilitiesFooterSectionTreatmentInput(base=$set)"
}
