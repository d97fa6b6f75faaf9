/*
 * Maps raw strings of the schema enum "ArtworkContentBranding" to constants, with UNKNOWN__ taking
 * any value the client lacks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class RequestResourceLocationType(val rawValue: String) {
  N_GAMES("N_GAMES"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unmatched string, such as a server value absent from this enum, yields UNKNOWN__ rather
     * than throwing.
     */
    fun safeValueOf(rawValue: String): RequestResourceLocationType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val definition: EnumType = EnumType(
        name = "ArtworkContentBranding",
        values = listOf("N_GAMES")
    )
  }
}
