/*
 * Serializes a DiscoveryUiAgent as a GraphQL input object whose only possible key is "base",
 * written from its value field through AgentBaseItemAdapter nested inside Adapters.obj, b and e.
 * The adapter only writes: deserializing throws, so it belongs to the request side.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryUiAgent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.AuthTypeAdapter as AgentBaseItemAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AuthType

object AddedMultipleContexs : Adapter<DiscoveryUiAgent> {


    /**
     * Reading this type from a response is rejected with IllegalStateException on every call,
     * whatever the reader holds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoveryUiAgent {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoveryUiAgent) {
        // When value is absent, the "base" key is left out entirely rather than written as null.
        if(value.value is Optional.Present){
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(AgentBaseItemAdapter, false))).toJson(writer, customScalarAdapters, value.value as Optional.Present<AuthType?>)
        }
    }
}
