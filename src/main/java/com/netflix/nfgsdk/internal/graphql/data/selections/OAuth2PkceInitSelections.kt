/*
 * Gives the selection tree for the oAuth2PKCEInit call, which takes no arguments and returns a
 * non-null result. Its fields are read only when __typename is OAuth2PKCEInitOutcome. They are a
 * required codeChallenge plus state and authorize_url, either of which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.RenderNavigationLevel
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object OAuth2PkceInitSelections {
  /**
   * The lists nest innermost first, pkceSelections inside typeSelections inside selections. They
   * must stay declared in that order because each is read when the next one initializes.
   */
  private val pkceSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("codeChallenge", StringType.type.notNull()).build(),
      CompiledField.Builder("state", StringType.type).build(),
      CompiledField.Builder("authorize_url", StringType.type).build(),
    )

  private val typeSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", StringType.type.notNull()).build(),
      CompiledFragment.Builder("OAuth2PKCEInitOutcome", listOf("OAuth2PKCEInitOutcome"))
        .selections(pkceSelections)
        .build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("oAuth2PKCEInit", RenderNavigationLevel.type.notNull())
        .selections(typeSelections)
        .build(),
    )
}
