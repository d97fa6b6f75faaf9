/*
 * Builds a PromoVideo ObjectType once, with no interfaces, and type() returns that cached
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PromoVideo {
    public companion object Reference {
        private val type: ObjectType = ObjectType.Builder("PromoVideo").build()

        public fun type(): ObjectType = type
    }
}
