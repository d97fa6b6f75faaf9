package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The edges list and an edge's node may be null; each entry in the list is not. Only totalCount
 * and pageInfo are always present.
 */
data class DeviceBatteryMetrics(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: PageInfo
) : Fragment.Data {
  override fun toString(): String =
      "PinotEntityConnection(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"

  data class Edge(
    val cursor: String,
    val node: Node?
  ) {
    override fun toString(): String = "Edge(cursor=$cursor, node=$node)"
  }

  data class Node(
    val typename: String,
    val pinotUIEntity: ComposeViewOverlayManager
  ) {
    override fun toString(): String = "Node(__typename=$typename, pinotUIEntity=$pinotUIEntity)"
  }

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
  ) {
    override fun toString(): String =
        "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage)"
  }
}
