/*
 * Exposes a descriptor for the GraphQL object type NGPPlayerPrivacy_SelfPlayerBlockError, built
 * once and declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialNotificationPresented {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError").build()
    }
}
