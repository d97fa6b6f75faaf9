/*
 * Represents one action whose concrete kind is named by __typename, with a nullable nested holder
 * for each of six known kinds, each carrying that action's id.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class AnyAction(
  val __typename: String,
  val onPinotStartGameAction: OnPinotStartGameAction?,
  val onPinotResumeGameAction: OnPinotResumeGameAction?,
  val onPinotNavigateToAchievementsAction: OnPinotNavigateToAchievementsAction?,
  val onPinotNavigateToAppStoreAction: OnPinotNavigateToAppStoreAction?,
  val onPinotNavigateToNetflixAppAction: OnPinotNavigateToNetflixAppAction?,
  val onPinotNavigateToDisplayPageAction: OnPinotNavigateToDisplayPageAction?,
) : i0_2 {
  data class OnPinotNavigateToAchievementsAction(
    val id: String,
  )

  /**
   * Unlike the other holders, this one adds an optional package name beside the id.
   */
  data class OnPinotNavigateToAppStoreAction(
    val id: String,
    val packageName: String?,
  )

  data class OnPinotNavigateToDisplayPageAction(
    val id: String,
  )

  data class OnPinotNavigateToNetflixAppAction(
    val id: String,
  )

  data class OnPinotResumeGameAction(
    val id: String,
  )

  data class OnPinotStartGameAction(
    val id: String,
  )
}
