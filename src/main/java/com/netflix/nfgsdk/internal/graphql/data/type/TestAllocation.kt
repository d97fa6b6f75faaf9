/*
 * Builds a TestAllocation ObjectType once, with no interfaces. It can be read as type or through
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class TestAllocation {
    public companion object Reference {
        val type: ObjectType = ObjectType.Builder("TestAllocation").build()

        public fun type(): ObjectType = type
    }
}
