package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The profile properties [com.netflix.nfgsdk.internal.graphql.data.UpdateMutation] sends: which
 * profile ([id], the caller's when absent) and its name, network identity, status message and
 * email address. Written here from its caller (`UpdatePropertiesRequest`).
 */
data class FriendUpdateInput(
    val id: Optional<String?> = Optional.Absent,
    val name: Optional<String?> = Optional.Absent,
    val networkIdentity: Optional<String?> = Optional.Absent,
    val statusMessage: Optional<String?> = Optional.Absent,
    val emailAddress: Optional<String?> = Optional.Absent,
)
