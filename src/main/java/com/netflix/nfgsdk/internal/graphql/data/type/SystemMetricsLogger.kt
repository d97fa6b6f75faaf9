/*
 * Wraps one optional GraphQL input field, base, holding a nullable NetflixGames value. Equality
 * and hashing follow that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type of AB74215_PinotEpisodicThematicSectionTreatment
 */
class SystemMetricsLogger(
  val base: Optional<NetflixGames?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemMetricsLogger) return false

    // Absent, Present(null) and Present with a value are three distinct states, and none of them
    // equals another.
    if (base != other.base) return false

    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString() =
      "AB74215_PinotEpisodicThematicSectionTreatmentInput(base=$base)"
}
