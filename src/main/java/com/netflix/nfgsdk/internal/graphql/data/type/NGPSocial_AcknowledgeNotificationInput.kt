package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input NGPSocial_AcknowledgeNotificationInput of the acknowledge mutations: id is written as
 * playerId and mode as readAt by its adapter (InitializationRestartAdapter).
 */
data class NGPSocial_AcknowledgeNotificationInput(
  val id: String,
  val mode: Optional<Any?> = Optional.Absent,
)
