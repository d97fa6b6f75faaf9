/*
 * Describes the GraphQL union NGPPlayerPrivacy_RemovePlayerBlockOutcome, whose two members are
 * NGPPlayerPrivacy_RemovePlayerBlockSuccess, from SocialNotificationSelected, and the not-found
 * error type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SocialNotificationBaseEvent {
    companion object {
        val type = UnionType(
            "NGPPlayerPrivacy_RemovePlayerBlockOutcome",
            SocialNotificationSelected.type,
            NGPPlayerPrivacy_PlayerBlockNotFoundError.type
        )
    }
}
