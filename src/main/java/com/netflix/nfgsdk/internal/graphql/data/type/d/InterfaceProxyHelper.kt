/*
 * Converts MembershipStatus to and from a JSON string. fromRawValue maps the string that is read,
 * and toJson writes back rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object InterfaceProxyHelper : Adapter<MembershipStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MembershipStatus {
        // A JSON null stops at the !! with an exception instead of being passed to fromRawValue.
        return MembershipStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MembershipStatus) {
        writer.value(value.rawValue)
    }
}
