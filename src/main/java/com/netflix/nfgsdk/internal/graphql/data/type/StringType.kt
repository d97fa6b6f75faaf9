package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.a0_2

// Schema type of the GraphQL scalar String
class StringType {
  companion object {
    /**
     * Created once in the companion and shared by every reference to StringType.type.
     */
    val type: a0_2 = a0_2("String", "kotlin.String")
  }
}
