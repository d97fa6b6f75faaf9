package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.CollectorFragments
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled selections of the account field.
object AccountSelections {
  /**
   * The Account fields come from the shared fragment, so changing that fragment changes this
   * response too.
   */
  private val accountFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", CompiledGraphQL.b(GraphQLString.Companion.type)).build(),
    CompiledFragment.Builder("Account", listOf("Account")).selections(CollectorFragments.AccountFragmentSelections.selections).build()
  )

  /**
   * This is declared last because object properties initialize in text order. Java callers see a
   * static selections() method.
   */
  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.Companion.type).selections(accountFragmentSelections).build()
  )
}
