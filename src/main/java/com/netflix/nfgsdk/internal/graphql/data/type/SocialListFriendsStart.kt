/*
 * Exposes a descriptor for the GraphQL object type NGPPlayerPrivacy_DuplicatePlayerBlockError,
 * built once and declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListFriendsStart {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError").build()
    }
}
