/*
 * Builds a static Apollo selection list for one nullable string field, sent with a fixed format
 * argument and a locale taken from the operation's variables.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive as FormattedLocalizedText
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

// Selection set: { value(format: "HTML", locale: $locale) }
object FormattedValueSelections {
  /**
   * "HTML" is a literal fixed in every request; only the locale changes, read from the running
   * operation's "locale" variable.
   */
  public val valueField: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).arguments(listOf(
      CompiledArgument.Builder(FormattedLocalizedText.formatArgument).value("HTML").build(),
      CompiledArgument.Builder(FormattedLocalizedText.localeArgument).value(CompiledVariable("locale")).build()
    )).build()
  )
}
