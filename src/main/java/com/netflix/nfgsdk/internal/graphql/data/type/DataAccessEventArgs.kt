/*
 * Declares the JSON custom scalar mapped to kotlin.Any, so JSON fields come back as untyped
 * values. set() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class DataAccessEventArgs {
  companion object set {
    private val diff: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")

    fun set(): CustomScalarType = diff
  }
}
