/*
 * Serializes the request options input, imported as AppHeartbeatInput, into an object with an
 * optional "pageCapabilities" key followed by a required "path" key. pageCapabilities goes through
 * DataAccessEventArgs, the alias for GamesSdkHomePageCapabilitiesAdapter, and path goes through
 * Adapters.a. fromJson throws IllegalStateException because the type is write-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput as AppHeartbeatInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.GamesSdkHomePageCapabilitiesAdapter as DataAccessEventArgs

object AppHeartbeat : Adapter<AppHeartbeatInput> {


    /**
     * Throws on every call, because nothing reads this input type back from JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppHeartbeatInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppHeartbeatInput) {
        // "pageCapabilities" is skipped when pageCapabilities is absent. "path" is written on every
        // call, so the object always holds at least "path".
        if(value.pageCapabilities is Optional.Present){
            writer.name("pageCapabilities")
            Adapters.e(Adapters.b(Adapters.obj(DataAccessEventArgs, false))).toJson(writer, customScalarAdapters, value.pageCapabilities as Optional.Present)
        }
        writer.name("path")
        Adapters.a.toJson(writer, customScalarAdapters, value.path)
    }
}
