/*
 * Apollo fragment data for a page of leaderboard entries: paging info wraps the shared PageInfo
 * fragment, and each edge's node wraps one LeaderboardEntry.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LeaderboardEntries(
    val pageInfo: PageInfo,
    val edges: List<Edge>
): Fragment.Data {

    data class PageInfo(
        val __typename: String,
        val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
    )

    data class Edge(
        val node: Node
    )

    data class Node(
        val __typename: String,
        val leaderboardEntry: LeaderboardEntry
    )
}
