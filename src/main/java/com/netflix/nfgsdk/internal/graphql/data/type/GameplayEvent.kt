/*
 * Builds an Apollo object type descriptor whose sole interface is SeveredForVppa's type, the same
 * as GameHeartbeat's.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameplayEvent {

    companion object {

        val type: ObjectType = ObjectType.Builder("NGPLinks_LinkNotFoundError")
            .interfaces(listOf(
                SeveredForVppa.type
            )).build()
    }
}
