/*
 * Builds the selection tree for renewing an SSO token. renewSSOToken takes the ssoToken variable
 * and resolves by __typename into a renewed branch carrying a new non-null ssoToken or a
 * not-renewed branch. selections() builds a fresh field around the private renewSSOToken list on
 * each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenRenewalOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.SsoTokenNotRenewedReason
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections of NgpRenewSSOToken's `renewSSOToken` field. */
object RenewSSOTokenSelections {
  private val onSSOTokenRenewed: List<CompiledSelection> = listOf(
    CompiledField.Builder("ssoToken", StringType.type.notNull()).build()
  )

  /**
   * reason is nullable, so a not-renewed result may arrive without one.
   */
  private val onSSOTokenNotRenewed: List<CompiledSelection> = listOf(
    CompiledField.Builder("reason", SsoTokenNotRenewedReason.type).build()
  )

  private val renewSSOToken: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("SSOTokenRenewed", listOf("SSOTokenRenewed")).selections(onSSOTokenRenewed).build(),
    CompiledFragment.Builder("SSOTokenNotRenewed", listOf("SSOTokenNotRenewed")).selections(onSSOTokenNotRenewed).build()
  )

  /**
   * The argument value is the variable named ssoToken, so the operation must declare it under that
   * name; renewSSOToken itself is nullable.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = listOf(
    CompiledField.Builder("renewSSOToken", SSOTokenRenewalOutcome.type)
      .arguments(listOf(CompiledArgument.Builder(LoggingSchema.ssoTokenDefinition).value(CompiledVariable("ssoToken")).build()))
      .selections(renewSSOToken)
      .build()
  )
}
