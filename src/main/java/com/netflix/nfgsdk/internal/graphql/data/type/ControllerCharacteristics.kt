/*
 * Input wrapper with two optional fields, base and capabilitiesByButton; Absent means a field is
 * omitted, while Present(null) is sent as an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BaseInput

public class ControllerCharacteristics(
  public val `base`: Optional<BaseInput?> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType?> = Optional.Absent,
) {
  /**
   * Builds the instance with every field Absent.
   */
  public constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ControllerCharacteristics) return false
    if (base != other.base) return false
    if (capabilitiesByButton != other.capabilitiesByButton) return false
    return true
  }

  /**
   * Combines both hashes as base times 31 plus the second, wrapping on Int overflow; for example
   * hashes 2 and 5 give 67, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = base.hashCode() * 31 + capabilitiesByButton.hashCode()

  public override fun toString(): String =
      "PinotCapabilitiesBoxshotDestinationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
