/*
 * Writes the operation's variables: the name "input", then value.input through Adapters.a wrapping
 * the object adapter for InputTypeAdapter. It is a stateless static helper, with no reading
 * counterpart in this object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2 as Adapters
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation as InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InitializationRestartAdapter as InputTypeAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object InputVariablesAdapter {
    @JvmStatic
    fun write(writer: ResponseWriter, value: InputOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        Adapters.a(Adapters.obj(InputTypeAdapter)).toJson(writer, customScalarAdapters, value.input)
    }
}
