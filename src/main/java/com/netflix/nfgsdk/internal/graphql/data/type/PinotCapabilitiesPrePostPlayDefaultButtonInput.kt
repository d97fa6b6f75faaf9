/*
 * Wraps one optional value, absent unless given, as a GraphQL input object; two instances are
 * equal exactly when their base values are equal, and hashCode reuses the base hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPrePostPlayDefaultButtonInput(
  val base: Optional<AuthType> = Optional.absent()
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PinotCapabilitiesPrePostPlayDefaultButtonInput) {
      return false
    }
    if (base != other.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String =
      "PinotCapabilitiesPrePostPlayDefaultButtonInput(base=${base})"
}
