/*
 * Holds Apollo object-type metadata for GraphQL type ContentAdvisoryReason, built once without
 * interfaces and returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisoryReasonType {
  companion object Fields {
    private val metadata: ObjectType = ObjectType.Builder("ContentAdvisoryReason").build()

    /**
     * Type metadata
     */
    fun putMetric(): ObjectType = metadata
  }
}
