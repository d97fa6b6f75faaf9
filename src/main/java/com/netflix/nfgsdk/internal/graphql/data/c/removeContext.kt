/*
 * Writes the variables of NgpSSOLoginMutation as named fields into a JSON object that the caller
 * has already opened. ssoToken is written as a string, profileIconSize through Closed.putMetric,
 * and locale through the nullable string adapter, so a null locale is written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as getScClkTck
import com.netflix.nfgsdk.internal.graphql.data.type.d.Closed
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object removeContext {
  @JvmStatic
  public fun putMetric(
    writer: ResponseWriter,
    `value`: getScClkTck,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("profileIconSize")
    Closed.putMetric(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
