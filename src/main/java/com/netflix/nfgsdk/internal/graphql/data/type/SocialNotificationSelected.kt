/*
 * Exposes a descriptor for NGPPlayerPrivacy_RemovePlayerBlockSuccess, which the union in
 * SocialNotificationBaseEvent lists as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialNotificationSelected {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_RemovePlayerBlockSuccess").build()
    }
}
