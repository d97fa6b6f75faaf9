package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class MembershipStatus(public val rawValue: String) {
  CURRENT_MEMBER("CURRENT_MEMBER"),
  FORMER_MEMBER("FORMER_MEMBER"),
  NEVER_MEMBER("NEVER_MEMBER"),
  NON_REGISTERED_MEMBER("NON_REGISTERED_MEMBER"),
  /**
   * UNKNOWN__ is not a schema value; fromRawValue returns it for any unmatched string.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema value list leaves out UNKNOWN__, so it holds four names against five constants.
     */
    public val type: EnumType = EnumType(
      "MembershipStatus",
      listOf(
        "CURRENT_MEMBER",
        "FORMER_MEMBER",
        "NEVER_MEMBER",
        "NON_REGISTERED_MEMBER"
      )
    )

    /**
     * Looks up [MembershipStatus] type values and returns the corresponding enum constant.
     * If not found, [UNKNOWN__] is returned.
     */
    public fun fromRawValue(rawValue: String): MembershipStatus = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
