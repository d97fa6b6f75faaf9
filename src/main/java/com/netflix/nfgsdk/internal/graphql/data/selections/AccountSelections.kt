/*
 * Describes, for the Apollo runtime, the response shape of the account field, which takes no
 * arguments. The shape is the field's __typename plus the fields of ProfileFragment, which apply
 * only when the returned type is Account.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.ProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

// Compiled selections of the account field.
object AccountSelections {
  private val accountFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.Companion.type.notNull()).build(),
    CompiledFragment.Builder("Account", listOf("Account")).selections(ProfileFragment.fields).build()
  )

  /**
   * Declared after accountFragmentSelections because object properties initialize top to bottom.
   * JvmStatic with JvmName lets Java callers use a static selections() method instead of
   * getSelections().
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type).selections(accountFragmentSelections).build()
  )
}
