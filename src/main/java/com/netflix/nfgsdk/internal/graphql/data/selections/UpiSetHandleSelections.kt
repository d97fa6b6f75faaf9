/*
 * Builds the compiled selection tree that Apollo uses to read the upiSetHandle field. The outcome
 * is either a success carrying the saved handle or one of three error types. root passes the
 * `handle` variable as the field's argument and nests the private lists, which are declared
 * bottom-up so each exists before the list that uses it. All three error types read the same
 * fields through onError: their typename and an alert dialog.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AlertFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.ParseError as AlertDialog
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleOutcome

/** Compiled selections of upiSetHandle's `upiSetHandle` field. */
object UpiSetHandleSelections {
  /**
   * fullHandle is not marked notNull, unlike __typename, so a success may carry a handle whose
   * full text is null.
   */
  private val handle: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledField.Builder("fullHandle", StringType.type).build()
  )

  private val onSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("handle", UPIHandle.type).selections(handle).build()
  )

  private val alert: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("AlertDialog", listOf("AlertDialog")).selections(AlertFieldsSelections.root).build()
  )

  /**
   * The validation, moderation and unavailable errors all share this list, so a change here
   * changes what all three read.
   */
  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledField.Builder("alert", AlertDialog.definition).selections(alert).build()
  )

  /**
   * The reader matches __typename against each fragment's type. For example, a
   * UPIHandleModerationError result reads only the onError fields, and a success reads only the
   * handle.
   */
  private val upiSetHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("UPISetHandleSuccess", listOf("UPISetHandleSuccess")).selections(onSuccess).build(),
    CompiledFragment.Builder("UPIHandleValidationError", listOf("UPIHandleValidationError")).selections(onError).build(),
    CompiledFragment.Builder("UPIHandleModerationError", listOf("UPIHandleModerationError")).selections(onError).build(),
    CompiledFragment.Builder("UPIHandleUnavailableError", listOf("UPIHandleUnavailableError")).selections(onError).build()
  )

  /**
   * Builds a new list on each call, but it wraps the same shared selection vals.
   */
  @JvmStatic
  fun root(): List<CompiledSelection> = listOf(
    CompiledField.Builder("upiSetHandle", UPISetHandleOutcome.type)
      .arguments(listOf(CompiledArgument.Builder(LoggingSchema.handleDefinition).value(CompiledVariable("handle")).build()))
      .selections(upiSetHandle)
      .build()
  )
}
