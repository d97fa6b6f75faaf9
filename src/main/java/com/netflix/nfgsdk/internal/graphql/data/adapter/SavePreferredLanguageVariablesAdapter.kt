/*
 * Writes the one variable of SavePreferredLanguageMutation into an object the caller has opened.
 * StringAdapter is used, so preferredLanguage is always written as a non-null string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

/** Writes `$preferredLanguage` of SavePreferredLanguage. */
object SavePreferredLanguageVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SavePreferredLanguageMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("preferredLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguage)
  }
}
