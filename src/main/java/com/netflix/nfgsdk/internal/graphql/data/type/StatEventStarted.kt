/*
 * Exposes a descriptor for the GraphQL object type NGPSignupReturningAccountMode, a member of the
 * NGPSignupMode union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatEventStarted {
    companion object {
        val type = ObjectType.Builder("NGPSignupReturningAccountMode").build()
    }
}
