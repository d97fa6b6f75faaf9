/*
 * Builds the Account ObjectType once with the Node interface. Its type field is public, so callers
 * can read it directly or through type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Account {
    public companion object Reference {
        val type: ObjectType =
            ObjectType.Builder("Account").interfaces(listOf(Node.type)).build()

        public fun type(): ObjectType = type
    }
}
