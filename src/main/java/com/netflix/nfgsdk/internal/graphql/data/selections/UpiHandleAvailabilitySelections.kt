/*
 * Builds the compiled selection tree that Apollo uses to read the upiHandleAvailability field.
 * getRoot is the only entry point. It passes the `handle` variable as the field's argument and
 * nests the private lists, which are declared bottom-up so each exists before the list that uses
 * it. The response's __typename picks a branch: the available branch reads a localized
 * description, and the unavailable-error branch reads an alert. The lists are vals built once,
 * when the object is first used, so every call shares them.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AlertFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.TypenameValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.ParseError as AlertDialog
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleAvailabilityOutcome

/** Compiled selections of upiHandleAvailability's `upiHandleAvailability` field. */
object UpiHandleAvailabilitySelections {
  /**
   * __typename tells the reader which of the nine listed string types came back. Each of those
   * types reads its typename and value through the shared TypenameValueSelections fragment.
   */
  private val localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString",
        "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"))
        .selections(TypenameValueSelections.typenameAndValue).build()
  )

  private val onAvailable: List<CompiledSelection> = listOf(
    CompiledField.Builder("localizedDescription", InputKind.putMetric).selections(localizedDescription).build()
  )

  private val alert: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("AlertDialog", listOf("AlertDialog")).selections(AlertFieldsSelections.root).build()
  )

  private val onUnavailableError: List<CompiledSelection> = listOf(
    CompiledField.Builder("alert", AlertDialog.definition).selections(alert).build()
  )

  /**
   * __typename comes first. Each fragment applies only when the typename equals its own type, so a
   * response of any other type yields just the typename.
   */
  private val upiHandleAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("UPIHandleAvailable", listOf("UPIHandleAvailable")).selections(onAvailable).build(),
    CompiledFragment.Builder("UPIHandleUnavailableError", listOf("UPIHandleUnavailableError")).selections(onUnavailableError).build()
  )

  /**
   * Builds a new one-element list on each call, but the nested selections inside it are the shared
   * vals above.
   */
  @JvmStatic
  fun getRoot(): List<CompiledSelection> = listOf(
    CompiledField.Builder("upiHandleAvailability", UPIHandleAvailabilityOutcome.type)
      .arguments(listOf(CompiledArgument.Builder(Query.handleArgument).value(CompiledVariable("handle")).build()))
      .selections(upiHandleAvailability)
      .build()
  )
}
