/*
 * Carries three optional fields for an input whose toString name is
 * PinotCapabilitiesBoxshotWithReminderEntityTreatmentInput; each defaults to Optional.Absent, so
 * callers set only the fields they mean to send.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as BoxshotBaseCapabilities

public class ParentalGateLocation(
  public val base: Optional<BoxshotBaseCapabilities> = Optional.Absent,
  public val capabilitiesByButton: Optional<EngagementType> = Optional.Absent,
  public val maxTotalButtons: Optional<Int> = Optional.Absent,
) {
  /**
   * Compares field by field, so instances built from equal arguments are equal, while
   * Optional.Absent never equals a Present value for the same field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParentalGateLocation) return false
    return base == other.base && capabilitiesByButton == other.capabilitiesByButton &&
        maxTotalButtons == other.maxTotalButtons
  }

  /**
   * Folds the three field hashes with multiplier 31 in the order equals checks them, so equal
   * objects always hash equally.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    result = 31 * result + capabilitiesByButton.hashCode()
    result = 31 * result + maxTotalButtons.hashCode()
    return result
  }

  override fun toString(): String {
    return  "PinotCapabilitiesBoxshotWithReminderEntityTreatmentInput(" +
            "base=$base, " +
            "capabilitiesByButton=$capabilitiesByButton, " +
            "maxTotalButtons=$maxTotalButtons" +
            ")"
  }
}
