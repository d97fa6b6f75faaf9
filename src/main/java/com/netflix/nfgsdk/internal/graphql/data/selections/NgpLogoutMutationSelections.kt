/*
 * Builds the selection tree for the logout mutation, whose result resolves by __typename into a
 * success branch or a failure branch. Each branch is held in its own private list, the two are
 * joined in ngpLogout, and root wraps them in the top-level field.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStop
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled selections of NgpLogout: `ngpLogout { __typename ... on NGPLogoutSuccess { __typename message }
 * ... on NGPLogoutFailure { __typename reason } }`.
 */
object NgpLogoutMutationSelections {
  /**
   * Both branches repeat a non-null __typename and require their one text field to be present:
   * message on success, reason on failure.
   */
  private val onNGPLogoutSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledField.Builder("message", StringType.type.notNull()).build()
  )

  private val onNGPLogoutFailure: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledField.Builder("reason", StringType.type.notNull()).build()
  )

  private val ngpLogout: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("NGPLogoutSuccess", listOf("NGPLogoutSuccess")).selections(onNGPLogoutSuccess).build(),
    CompiledFragment.Builder("NGPLogoutFailure", listOf("NGPLogoutFailure")).selections(onNGPLogoutFailure).build()
  )

  /**
   * ngpLogout is sent with no arguments, and the field itself has no notNull.
   */
  @JvmStatic
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLogout", GameplayStop.putMetric).selections(ngpLogout).build()
  )
}
