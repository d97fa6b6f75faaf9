/*
 * Exposes a descriptor for the GraphQL object type
 * NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError, built once with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPlayerCardPresented {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").build()
    }
}
