/*
 * Maps the string values of the GraphQL enum NGPCreateGamingWebSocketAccessTokenReason to Kotlin
 * constants, with UNKNOWN__ standing in for any string the schema does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class NetworkConnection(public val `value`: String) {
  PASSPORT_INVALID("PASSPORT_INVALID"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Names only the three schema values; UNKNOWN__ is kept out of this list.
     */
    public val typeDef: EnumType = EnumType(
               name = "NGPCreateGamingWebSocketAccessTokenReason", values =
              listOf(
          "PASSPORT_INVALID", "UNEXPECTED_INTERNAL_FAILURE",
          "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"
          )
              )

    /**
     * Matching is exact and case-sensitive, so "passport_invalid" returns UNKNOWN__ rather than
     * throwing.
     */
    public fun fromValue(`value`: String): NetworkConnection = when (value) {
              "PASSPORT_INVALID" -> PASSPORT_INVALID
              "UNEXPECTED_INTERNAL_FAILURE" -> UNEXPECTED_INTERNAL_FAILURE
              "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN" ->
                      FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN
              else -> UNKNOWN__
          }
  }
}
