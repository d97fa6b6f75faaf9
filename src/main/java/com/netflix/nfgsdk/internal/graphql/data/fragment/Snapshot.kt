/*
 * Holds a snapshot's id, an untyped creation timestamp, and a direct download carrying the string
 * field base64Data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class Snapshot(
    val id: String,
    val createTimestamp: Any,
    val directDownload: DirectDownload
) : i0_2 {
  data class DirectDownload(
      val base64Data: String
  )
}
