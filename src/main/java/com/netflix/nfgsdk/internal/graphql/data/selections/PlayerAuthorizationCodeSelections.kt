/*
 * Gives the selection tree for ngpVendPlayerAuthorizationCode, a non-null field with no arguments
 * whose result is one of two concrete types. The reader uses __typename to choose a branch.
 * NGPVendPlayerAuthorizationCodeSuccess reads a required code, and
 * NGPVendPlayerAuthorizationCodeError reads an optional description. For any other typename, only
 * __typename is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPVendPlayerAuthorizationCodeOutcome as SessionNames

object PlayerAuthorizationCodeSelections {
  private val codeSelections: List<CompiledSelection> =
    listOf(CompiledField.Builder("code", StringType.type.notNull()).build())

  private val descriptionSelections: List<CompiledSelection> =
    listOf(CompiledField.Builder("description", StringType.type).build())

  /**
   * Callers should check which fragment matched before reading code, since code is absent on the
   * error branch and description is absent on success.
   */
  private val resultSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder("__typename", StringType.type.notNull()).build(),
      CompiledFragment.Builder("NGPVendPlayerAuthorizationCodeSuccess", listOf("NGPVendPlayerAuthorizationCodeSuccess"))
        .selections(codeSelections)
        .build(),
      CompiledFragment.Builder("NGPVendPlayerAuthorizationCodeError", listOf("NGPVendPlayerAuthorizationCodeError"))
        .selections(descriptionSelections)
        .build(),
    )

  @JvmStatic
  val selections: List<CompiledSelection> =
    listOf(
      CompiledField
        .Builder("ngpVendPlayerAuthorizationCode", SessionNames.type.notNull())
        .selections(resultSelections)
        .build(),
    )
}
