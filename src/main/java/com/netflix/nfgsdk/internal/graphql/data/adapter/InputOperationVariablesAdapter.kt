/*
 * Writes the acknowledge-invitation operation's variables into a JSON writer: the name "input",
 * then the value from operation.input(), serialized with OperationInputAdapter wrapped through
 * b_2.d and b_2.a.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation as InputOperation
import com.netflix.nfgsdk.internal.graphql.data.input
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter
import p3.g_2

object InputOperationVariablesAdapter {

    @JvmStatic
    fun serializeVariables(writer: g_2, operation: InputOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        b_2.a(b_2.d(OperationInputAdapter, false, 1, null))
            .toJson(writer, customScalarAdapters, operation.input())
    }

}
