/*
 * Builds an Apollo object type descriptor whose single interface is SeveredForVppa's type, as
 * GameplayEvent's also is.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameHeartbeat {

    companion object {

        val type: ObjectType = ObjectType.Builder("NGPLinks_LinkError")
            .interfaces(listOf(
                SeveredForVppa.type
            )).build()
    }
}
