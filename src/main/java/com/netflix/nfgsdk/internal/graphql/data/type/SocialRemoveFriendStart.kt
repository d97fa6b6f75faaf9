/*
 * Exposes a descriptor for the GraphQL object type NGPPlayerPrivacy_Settings, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialRemoveFriendStart {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_Settings").build()
    }
}
