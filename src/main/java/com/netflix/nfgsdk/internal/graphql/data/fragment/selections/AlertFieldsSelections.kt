/*
 * Builds the selection tree of the alertFields fragment, where every localized text, whether
 * title, message or an action label, reuses one typed selection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

// Selection set of `fragment alertFields on AlertDialog { title { __typename ...localizedStringFields }
// message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename
// ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }`;
// localizedStringFields (`{ __typename value }`) is TypenameValueSelections.
object AlertFieldsSelections {
  /**
   * value is selected only when __typename is one of the nine listed types; for any other type
   * only __typename is selected.
   */
  private val localizedString: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString",
        "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString"))
        .selections(TypenameValueSelections.typenameAndValue).build()
  )

  /**
   * Shared by dismissAction and secondaryAction, and so declared after localizedString.
   */
  private val action: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", InputKind.putMetric).selections(localizedString).build()
  )

  /**
   * Declared last, since it reads both lists above.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", InputKind.putMetric).selections(localizedString).build(),
    CompiledField.Builder("message", InputKind.putMetric).selections(localizedString).build(),
    CompiledField.Builder("errorCode", GraphQLString.type).build(),
    CompiledField.Builder("dismissAction", NetworkError.definition).selections(action).build(),
    CompiledField.Builder("secondaryAction", NetworkError.definition).selections(action).build()
  )
}
