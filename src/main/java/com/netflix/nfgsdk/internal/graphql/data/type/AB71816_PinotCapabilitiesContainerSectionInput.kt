/*
 * Holds a GraphQL input whose only field, base, is an Apollo Optional, so equality, hashing and
 * the text form all depend on base alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput as CapabilitiesBaseInput

class AB71816_PinotCapabilitiesContainerSectionInput(
  val base: Optional<CapabilitiesBaseInput?>
) {
  // Without arguments, base is left absent.
  constructor() : this(Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AB71816_PinotCapabilitiesContainerSectionInput) {
      return false
    }
    val otherInput = other
    // An absent base and a present null are different Optional values, so they compare unequal
    // here.
    if (base != otherInput.base) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = base.hashCode()

  override fun toString(): String = "AB71816_PinotCapabilitiesContainerSectionInput(base=$base)"
}
