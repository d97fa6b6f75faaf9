/*
 * Writes the aliased GrowthEvent input as the fields of a JSON object, emitting each of its four
 * optional members only when it is Optional.Present. Absent members are left out entirely, while
 * Present(null) becomes an explicit JSON null through nullable(). growthInputNode is written as a
 * nested object via obj(), growthAction through the aliased adapter, and the two string members
 * through NullableStringAdapter. Keys appear in the order of the checks below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthContextInput as GrowthEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.GrowthInputNodeAdapter as ProcFileReaderParseException
import com.netflix.nfgsdk.internal.graphql.data.type.d.DiscreteEvent as GrowthActionTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputNode

object AlertSenderAdapter : Adapter<GrowthEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthEvent {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthEvent) {
        // Example: growthInputNode Absent and sessionId Present("s1") produce only the sessionId
        // key with value s1, and no growthInputNode key at all.
        if (value.growthInputNode is Optional.Present) {
            writer.name("growthInputNode")
            // obj() wraps the nested adapter's field writes in braces, nullable() passes a null
            // payload through as JSON null, and present() unwraps the Optional; the cast relies on
            // the is-check just above.
            ProcFileReaderParseException.obj().nullable().present().toJson(writer,
                customScalarAdapters, (value.growthInputNode as Optional.Present<GrowthInputNode?>))
        }
        if (value.growthAction is Optional.Present) {
            writer.name("growthAction")
            // Used without obj(), so whatever structure this value has comes from the aliased
            // adapter itself rather than from an added wrapper.
            GrowthActionTypeAdapter.nullable().present().toJson(writer, customScalarAdapters,
                (value.growthAction as Optional.Present))
        }
        if (value.growthActionName is Optional.Present) {
            writer.name("growthActionName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                (value.growthActionName as Optional.Present))
        }
        // Same pattern as growthActionName: Absent omits sessionId, Present(null) writes null.
        if (value.sessionId is Optional.Present) {
            writer.name("sessionId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                (value.sessionId as Optional.Present))
        }
    }
}
