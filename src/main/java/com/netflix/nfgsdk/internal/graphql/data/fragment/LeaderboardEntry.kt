/*
 * Holds one leaderboard row: position, rank and an integer stat value, plus the player with its
 * typename and PublicUser.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    val statValueAsInt: Int,
    val player: Player
) : i0_2 {
  data class Player(
      val __typename: String,
      val publicUser: PublicUser
  )
}
