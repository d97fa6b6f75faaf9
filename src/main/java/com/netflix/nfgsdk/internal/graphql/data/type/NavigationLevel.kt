package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NavigationLevel(public val rawValue: String) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema enum is NGPSocial_EvidenceType; SAME_ACCOUNT is its only value, and anything else
     * maps to UNKNOWN__.
     */
    public val type: EnumType = EnumType(
      "NGPSocial_EvidenceType",
      listOf(
        "SAME_ACCOUNT"
      )
    )

    /**
     * Looks up [NavigationLevel] type values and returns the corresponding enum constant.
     * If not found, [UNKNOWN__] is returned.
     */
    public fun fromRawValue(rawValue: String): NavigationLevel = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
