/*
 * Carries page-level capability flags and size limits as GraphQL input. Every field defaults to
 * absent, so only fields wrapped as present are serialized. Optional.present(null) sends an
 * explicit null instead.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesPageBaseInput(
    val capabilitiesBySection: Optional<ParentalGateResult?> = Optional.absent(),
    val maxTotalSections: Optional<Int?> = Optional.absent(),
    val viewportWidthInBoxshots: Optional<Int?> = Optional.absent(),
    val canSupportForcedRefresh: Optional<Boolean?> = Optional.absent(),
    val canHandlePlayingCloudGames: Optional<Boolean?> = Optional.absent(),
    val canHandlePlayingLiveOnChannelEvents: Optional<Boolean?> = Optional.absent(),
    val canHandleLiveOnChannelEventState: Optional<Boolean?> = Optional.absent()
)
