package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.OAuth2PKCEInitResult
import com.netflix.nfgsdk.internal.graphql.data.type.SchemaTypes

object OAuth2PkceInitSelections {
  /**
   * Only codeChallenge is required. state and authorize_url may be null, so callers must handle
   * their absence.
   */
  private val pkceSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("codeChallenge", SchemaTypes.stringType.notNull()).build(),
      CompiledField.Builder("state", SchemaTypes.stringType).build(),
      CompiledField.Builder("authorize_url", SchemaTypes.stringType).build(),
    )

  /**
   * These fields are filled only when __typename is OAuth2PKCEInitOutcome. The oAuth2PKCEInit
   * field itself is non-null.
   */
  private val typeSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", SchemaTypes.stringType.notNull()).build(),
      CompiledFragment.Builder("OAuth2PKCEInitOutcome", listOf("OAuth2PKCEInitOutcome"))
        .selections(pkceSelections)
        .build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("oAuth2PKCEInit", OAuth2PKCEInitResult.oauthInit.initType().notNull())
        .selections(typeSelections)
        .build(),
    )
}
