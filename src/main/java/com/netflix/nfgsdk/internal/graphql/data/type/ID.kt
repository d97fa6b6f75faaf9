/*
 * Declares the GraphQL ID custom scalar, mapped to kotlin.String in Kotlin code.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class ID {
  companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
