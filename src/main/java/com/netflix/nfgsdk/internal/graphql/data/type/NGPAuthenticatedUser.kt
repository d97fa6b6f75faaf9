/*
 * Registers NGPAuthenticatedUser as an Apollo object type that implements UserInterfaceType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAuthenticatedUser {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("NGPAuthenticatedUser")
                .interfaces(listOf(UserInterfaceType.type))
                .build()
    }
}
