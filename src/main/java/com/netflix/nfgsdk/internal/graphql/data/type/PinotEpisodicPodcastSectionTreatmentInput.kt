/*
 * Has a single optional base field, which is left absent when unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotEpisodicPodcastSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
)
