/*
 * Wraps one nullable string as Apollo fragment data, with value-based equals and hashCode and a
 * toString labelled LocFormattedValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class CpuFrequencyMetricsCollectorInitializer(
  val value: String?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuFrequencyMetricsCollectorInitializer) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int = value?.hashCode() ?: 0

  override fun toString(): String = "LocFormattedValue(value=$value)"
}
