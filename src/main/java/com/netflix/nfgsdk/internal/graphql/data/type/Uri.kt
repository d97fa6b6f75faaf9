/*
 * Declares the Uri custom scalar, mapped to kotlin.Any in Kotlin code.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class Uri {
  companion object {
    val type: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")
  }
}
