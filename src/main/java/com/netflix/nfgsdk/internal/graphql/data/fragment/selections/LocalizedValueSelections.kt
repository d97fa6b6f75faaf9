/*
 * Describes a single nullable string field whose one argument is bound to the operation's locale
 * variable, for Apollo to send and parse.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind as LocalizedText

// Selection set: { value(locale: $locale) }
object LocalizedValueSelections {
  /**
   * The argument definition comes from LocalizedText.diff; its value resolves per request from the
   * "locale" variable.
   */
  public val valueField: List<CompiledSelection> = listOf(
    CompiledField.Builder("value", GraphQLString.type).arguments(listOf(
      CompiledArgument.Builder(LocalizedText.diff).value(CompiledVariable("locale")).build()
    )).build()
  )
}
