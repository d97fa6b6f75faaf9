/*
 * Describes the GraphQL object type ContentAdvisory, which implements ContentAdvisoryInterface, as
 * an Apollo descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ContentAdvisory {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ContentAdvisory").interfaces(listOf(ContentAdvisoryInterface.type)).build()
    }
}
