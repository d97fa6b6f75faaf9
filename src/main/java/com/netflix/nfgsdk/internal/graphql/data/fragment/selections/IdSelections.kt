/*
 * Holds the one-field selection list Apollo uses to request and parse a required identifier.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID

// Selection set: { id }
object IdSelections {
  /**
   * Marked non-null, so the schema promises an id on every returned object.
   */
  public val idSelection: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )
}
