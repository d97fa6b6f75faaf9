/*
 * Pairs the enum with its compiled EnumType, which is declared with an empty value list. With
 * UNKNOWN__ the only entry, safeValueOf returns UNKNOWN__ for every string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Enum SSOTokenNotRenewedReason (reason of SSOTokenNotRenewed). No file names its values, so only
 * UNKNOWN__ stands here.
 */
enum class SsoTokenNotRenewedReason(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SSOTokenNotRenewedReason", emptyList())

    fun safeValueOf(rawValue: String): SsoTokenNotRenewedReason = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
