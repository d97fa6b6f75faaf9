package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Schema type of the GraphQL object PinotExtraSmallSectionTreatment
class PinotExtraSmallSectionTreatment {
  companion object {
    /**
     * ErrorType is the only listed interface, so fragments on it also match this object.
     */
    val type: ObjectType = ObjectType.Builder("PinotExtraSmallSectionTreatment")
        .interfaces(listOf(ErrorType.type)).build()
  }
}
