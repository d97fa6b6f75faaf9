/*
 * Input wrapper whose optional AuthType base defaults to Optional.Absent. Equality, hashing and
 * printing all use base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesHawkinsButtonInput(
  val base: Optional<AuthType> = Optional.Absent,
) {
  /**
   * Equal only to an instance whose base is equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesHawkinsButtonInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesHawkinsButtonInput(base=$base)"
  }
}
