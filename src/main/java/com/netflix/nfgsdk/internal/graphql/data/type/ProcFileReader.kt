/*
 * Holds an input with a single optional base field that is Absent by default, and its type
 * argument NetflixGames is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input for the Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatment.
 *
 * @param base - base treatment
 */
public data class ProcFileReader(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String = buildString {
    append("Ab67034_PinotCapabilitiesVerticalClipFanSectionTreatmentInput(")
    append("base=")
    append(base)
    append(")")
  }
}
