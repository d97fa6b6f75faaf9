/*
 * Holds the compiled interface type UserInterfaceType, built from its name alone with no fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class UserInterfaceType {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("UserInterfaceType").build()
    }
}
