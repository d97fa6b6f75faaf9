/*
 * Gives the accept-invitation GraphQL result the names FriendIdRequest reads: one path to the
 * sender id on success, and one message per error outcome. Each property is a plain getter over
 * the generated type, so it reads the response and holds no state.
 */
package com.netflix.games.social.network

import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics

// The names FriendIdRequest reads the accept-invitation result (NgpFriendshipAcceptInvitation) by:
// the accepted sender's id, and each error outcome's description.

internal val CpuFrequencyMetrics.Data.friendsIdResult get() = ngpFriendship_acceptInvitation

/**
 * Null unless the result is the success outcome; the same holds for each fragment below.
 */
internal val CpuFrequencyMetrics.NgpFriendship_acceptInvitation.friendsId get() = onNGPFriendship_AcceptInvitationSuccess

internal val CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess.id get() = senderId

/**
 * The four error fragments map to error, errorDetails, info and status in turn: invitation not
 * found, accept error, own friendship limit, and the other player's friendship limit.
 */
internal val CpuFrequencyMetrics.NgpFriendship_acceptInvitation.error get() = onNGPFriendship_InvitationNotFoundError

internal val CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError.message get() = description

internal val CpuFrequencyMetrics.NgpFriendship_acceptInvitation.errorDetails get() = onNGPFriendship_AcceptInvitationError

internal val CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError.message get() = description

internal val CpuFrequencyMetrics.NgpFriendship_acceptInvitation.info get() = onNGPFriendship_CurrentPlayerFriendshipLimitError

internal val CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError.message get() = description

internal val CpuFrequencyMetrics.NgpFriendship_acceptInvitation.status get() = onNGPFriendship_AssociatedPlayerFriendshipLimitError

internal val CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError.message get() = description

/** The name FriendIdRequest uses for [SystemMetrics]. */
internal typealias SocialOperationResults = SystemMetrics
