/*
 * Exposes a descriptor for the GraphQL object type NGPPlayerPrivacy_UpdatePrivacySettingError,
 * built once with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresenceUpdated {
    companion object {
        val type = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()
    }
}
