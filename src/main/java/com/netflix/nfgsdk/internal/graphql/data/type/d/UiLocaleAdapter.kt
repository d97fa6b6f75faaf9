/*
 * Writes the accept-invitation input as its one required senderId field, in the same shape as the
 * reject input. Any read attempt throws because the type is input only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationInput as UiLocale
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object UiLocaleAdapter : Adapter<UiLocale> {
  public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): UiLocale {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UiLocale,
  ) {
    // With no Optional around senderId there is no presence check, so each call writes the key and
    // then the value.
    writer.name("senderId")
    Adapters.a.toJson(writer, customScalarAdapters, value.senderId)
  }
}
