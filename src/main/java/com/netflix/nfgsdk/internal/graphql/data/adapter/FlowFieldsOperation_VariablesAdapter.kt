/*
 * Serializes the mutation's three variables as named entries in the fixed order flowKey, fields,
 * locale, handing each value with the shared customScalarAdapters to its own adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation as FlowFieldsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupRegistrationInputFieldsAdapter as FlowFieldsInputAdapter
import p3.g_2

// Writes the operation's variables.
object FlowFieldsOperation_VariablesAdapter {
    @JvmStatic
    fun serializeVariables(
        writer: g_2,
        value: FlowFieldsOperation,
        customScalarAdapters: z_2
    ) {
        writer.name("flowKey")
        b_2.a.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("fields")
        // Only fields goes through the imported input-fields adapter, wrapped by b_2.d, so changes
        // to that input type's shape are handled there, not here.
        b_2.d(FlowFieldsInputAdapter).toJson(writer, customScalarAdapters, value.fields)
        writer.name("locale")
        b_2.i.toJson(writer, customScalarAdapters, value.locale)
    }
}
