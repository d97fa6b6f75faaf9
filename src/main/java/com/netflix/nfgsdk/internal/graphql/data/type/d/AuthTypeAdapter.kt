/*
 * Writes the AuthType input as a single optional list field, taken from the metric property, with
 * each element serialized by the aliased ValidateInput adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AuthType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ValidateInputAdapter as HandledActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ValidateInput

object AuthTypeAdapter : Adapter<AuthType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthType {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthType) {
        if (value.metric is Optional.Present) {
            // The JSON key is canHandleActions even though the Kotlin property read is metric, so
            // renaming either one changes what the server receives.
            writer.name("canHandleActions")
            // list() writes a JSON array with one element per entry in list order, so an empty
            // list becomes []; nullable() writes null for Present(null), and no obj() is added
            // around the elements.
            HandledActionAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
                (value.metric as Optional.Present<List<ValidateInput>?>))
        }
    }
}
