/*
 * Input object holding one optional base value. Its equality, hash and string form all come from
 * base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as ListSectionBaseInput

/**
 * The no-argument constructor leaves base Optional.Absent.
 */
class PinotCapabilitiesListSectionInput(
  val base: Optional<ListSectionBaseInput>,
) {
  constructor() : this(Optional.Absent)

  /**
   * An Absent base equals another Absent base, so two instances made with no arguments compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesListSectionInput) return false
    if (base != other.base) return false
    return true
  }

  /**
   * Agrees with equals by hashing only base.
   */
  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun toString(): String {
    return "PinotCapabilitiesListSectionInput(base=$base)"
  }
}
