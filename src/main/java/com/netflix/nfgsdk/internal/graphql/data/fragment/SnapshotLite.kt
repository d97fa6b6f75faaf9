/*
 * An immutable pair of a String id and a createTimestamp of any type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class SnapshotLite(
  val id: String,
  val createTimestamp: Any
) : i0_2
