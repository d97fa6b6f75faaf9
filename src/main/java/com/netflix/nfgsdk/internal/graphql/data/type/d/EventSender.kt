/*
 * Writes a friendship invitation input as a JSON object field for a GraphQL request. It handles
 * serialization only, since fromJson cannot produce a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SendInvitationInput as DiscreteEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EventSender : Adapter<DiscreteEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscreteEvent {
       // There is no decoding path for this type, so every call throws IllegalStateException.
       throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscreteEvent) {
        // receiverId is written unconditionally, with no Optional check, so every serialized
        // invitation carries this field.
        writer.name("receiverId")
        Adapters.a.toJson(writer, customScalarAdapters, value.receiverId)
    }
}
