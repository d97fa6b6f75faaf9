/*
 * Writes the two variables of NgpSignupReturningAccountContinueMutation as name/value pairs into
 * an object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/** Writes the variables of NgpSignupReturningAccountContinue: `$flowKey: String!` and `$locale: String`. */
object NgpSignupReturningAccountContinueMutation_VariablesAdapter {
  fun serializeVariables(
    writer: ResponseWriter,
    value: NgpSignupReturningAccountContinueMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("locale")
    // locale is always written. When it is null, the name is followed by JSON null rather than
    // being left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
