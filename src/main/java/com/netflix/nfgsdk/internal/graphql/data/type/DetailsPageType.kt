/*
 * Maps GraphQL enum raw strings to Kotlin constants, with UNKNOWN__ standing for any string that
 * matches no listed value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class DetailsPageType(public val rawValue: String) {
  GameDetailsPage("GameDetailsPage"),
  ShowDetailsPage("ShowDetailsPage"),
  MovieDetailsPage("MovieDetailsPage"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * UNKNOWN__ is left out of this schema value list because it is only the client-side fallback.
     */
    public val type: EnumType = EnumType("GameDetailsPageType", listOf("GameDetailsPage",
        "ShowDetailsPage", "MovieDetailsPage"))

    /**
     * Linear search over entries: "ShowDetailsPage" yields ShowDetailsPage, and "Foo" yields
     * UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): DetailsPageType =
        entries.find {
          it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
