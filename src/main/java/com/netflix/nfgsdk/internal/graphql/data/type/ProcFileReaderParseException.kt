/*
 * Holds an input with one optional base field of type NetflixGames; Absent is the default, and the
 * field takes no null value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input for the Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatment.
 *
 * @param base - base treatment
 */
public data class ProcFileReaderParseException(
  public val base: Optional<NetflixGames> = Optional.Absent,
) {
  override fun toString(): String = buildString {
    append("Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(")
    append("base=")
    append(base)
    append(")")
  }
}
