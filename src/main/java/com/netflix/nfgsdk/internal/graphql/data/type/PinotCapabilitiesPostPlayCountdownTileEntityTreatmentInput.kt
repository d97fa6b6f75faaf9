/*
 * Input object holding one optional PinotCapabilitiesEntityTreatmentBaseInput, imported under the
 * alias addEnumArrayToJson. Equality and hashing follow that field only, and an unset base stays
 * Optional.Absent, so it is omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

class PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesPostPlayCountdownTileEntityTreatmentInput(base=$base)"
}
