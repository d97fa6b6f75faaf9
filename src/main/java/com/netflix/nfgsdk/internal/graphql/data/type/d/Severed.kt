/*
 * Turns a capabilities input object into GraphQL JSON and refuses to read one back, so this
 * adapter is used only for writing. toJson checks two Optional fields in a fixed order, base and
 * then capabilitiesBySection. It writes a name/value pair only for a field that is
 * Optional.Present. For example, a value with base present and capabilitiesBySection absent
 * produces only the "base" entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput as ConnectivityService
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotSectionsInput_InputAdapter as CapabilitiesBySectionAdapter

object Severed : Adapter<ConnectivityService> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectivityService {
        // An input type is only written here, so decoding it fails with IllegalStateException
        // rather than building a partial object.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: ResponseWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConnectivityService,
    ) {
        // An Optional.Absent field is skipped entirely, so its key never appears in the output.
        // The name must be written before its value, and both calls need an object to be already
        // open on the writer.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.obj(ContextTypeAdapter))).toJson(writer,
                customScalarAdapters, value.base)
        }
        // This field is checked separately from base, so any mix of the two may appear. When both
        // are present, base comes first in the output.
        if (value.capabilitiesBySection is Optional.Present) {
            writer.name("capabilitiesBySection")
            Adapters.e(Adapters.b(Adapters.obj(CapabilitiesBySectionAdapter)))
                .toJson(writer,
                customScalarAdapters, value.capabilitiesBySection)
        }
    }
}
