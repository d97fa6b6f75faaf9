/*
 * Writes the locale key and the locale of a NgpSignupRegisteredGuest2MemberMutation, through
 * b_2.i, into an object the caller already has open.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import p3.JsonWriter

// Writes the "locale" variable of LocaleOperation.
object LocaleAdapter {
  fun write(
    writer: JsonWriter,
    value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {

    writer.name("locale")
    b_2.i.toJson(writer, customScalarAdapters, value.locale)
  }
}
