/*
 * Holds a fragment's type name and an optional string value, and toString prints both.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class CpuMetrics(
  val typename: String,
  val value: String?
) : Fragment.Data {
  override fun toString(): String =
      "LocalizedStringFields(__typename=$typename, value=$value)"
}
