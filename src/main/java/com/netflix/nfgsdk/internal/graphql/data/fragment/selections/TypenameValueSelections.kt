/*
 * Provides a reusable two-field selection list that reads an object's type name together with a
 * nullable string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

// Selection set: { __typename value }
object TypenameValueSelections {
  /**
   * __typename is non-null, so every parsed object carries its concrete type.
   */
  public val typenameAndValue: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type).build()
  )
}
