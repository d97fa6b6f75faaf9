/*
 * Writes the reject-invitation input as its single senderId field and throws on any read. The
 * caller supplies the surrounding JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput as Operation
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object OperationAdapter : Adapter<Operation> {
  public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): Operation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Operation,
  ) {
    // senderId is not wrapped in Optional, so it is written on every call, key first and then
    // value.
    writer.name("senderId")
    Adapters.a.toJson(writer, customScalarAdapters, value.senderId)
  }
}
