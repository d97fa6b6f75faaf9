/*
 * Carries an optional key and url as Fragment.Data with value-based equals, hashCode and toString.
 * Either field may be null; hashCode maps a null to 0, so two instances with both fields null are
 * equal and hash to 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "REDUNDANT_PROJECTION",
    "DEPRECATION"
)
class CompositeMetricsCollector(
  val key: String?,
  val url: String?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CompositeMetricsCollector) return false

    if (key != other.key) return false

    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key?.hashCode() ?: 0
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "BasicImage(key=$key, url=$url)"
}
