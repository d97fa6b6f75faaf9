/*
 * Input holder whose optional base field defaults to Absent, meaning not supplied.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PlayerIdentity(
  val base: Optional<NetflixGames?> = Optional.Absent
)
