/*
 * Input object whose optional base allows null, so base has three states: Absent (omitted),
 * Present holding null, and Present holding a value. equals compares the Optional wrappers, so it
 * keeps all three apart.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as addEnumArrayToJson

class PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(
  val base: Optional<addEnumArrayToJson?> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput) return false
    if (base != other.base) return false
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "PinotCapabilitiesPostPlayStandardTileEntityTreatmentInput(base=$base)"
}
