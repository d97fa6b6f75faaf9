/*
 * Exposes a descriptor for the GraphQL object type NGPPlayerPrivacy_Block, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListFriendsEnd {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_Block").build()
    }
}
