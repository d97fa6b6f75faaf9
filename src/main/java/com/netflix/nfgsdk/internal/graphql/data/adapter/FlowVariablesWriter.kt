/*
 * Writes the four variables of NgpSignupAccountConfirmMutation in a fixed order (flowKey, fields,
 * profileIconSize, locale), with each value preceded by its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.Closed as ProfileIconSizeAdapter
import p3.g_2

object FlowVariablesWriter {
    @JvmStatic
    fun write(writer: g_2, past: com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation, customScalarAdapters: z_2) {
        val value10 = past.flowKey;
        writer.name("flowKey");
        b_2.a.toJson(writer, customScalarAdapters, value10);
        val value11 = past.fields;
        writer.name("fields");
        b_2.b(b_2.d(com.netflix.nfgsdk.internal.graphql.data.type.d.NGPSignupAccountConfirmInputFieldsAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value11);
        val value12 = past.profileIconSize;
        writer.name("profileIconSize");
        // Unlike the other three values, profileIconSize goes through putMetric on type.d.Closed,
        // imported under the alias ProfileIconSizeAdapter, not through a b_2 wrapper.
        ProfileIconSizeAdapter.putMetric(writer, customScalarAdapters, value12);
        val value13 = past.locale;
        writer.name("locale");
        b_2.i.toJson(writer, customScalarAdapters, value13);
    }
}
