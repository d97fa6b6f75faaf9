package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes a descriptor for the GraphQL object type NGPPlayerPrivacy_Setting, declaring no
 * interfaces.
 */
class SocialRemoveFriendEnd {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_Setting").build()
    }
}
