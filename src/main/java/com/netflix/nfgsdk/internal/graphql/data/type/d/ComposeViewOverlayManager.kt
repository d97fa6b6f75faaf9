/*
 * Converts a DiscreteEventTracked to and from a single JSON string: toJson writes its rawValue,
 * and fromJson hands the next string to DiscreteEventTracked.fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ComposeViewOverlayManager : Adapter<DiscreteEventTracked> {


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscreteEventTracked {
        // The !! throws NullPointerException when nextString() yields null, so no
        // DiscreteEventTracked is built from a null.
        return DiscreteEventTracked.fromRawValue(reader.nextString()!!)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscreteEventTracked) {
        writer.value(value.rawValue)
    }
}
