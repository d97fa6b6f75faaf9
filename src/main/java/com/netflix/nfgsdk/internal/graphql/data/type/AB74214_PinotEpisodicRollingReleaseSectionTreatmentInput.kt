/*
 * Holds one optional input field, base, which stays absent unless set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class AB74214_PinotEpisodicRollingReleaseSectionTreatmentInput(
  val base: Optional<NetflixGames> = Optional.Absent
)
