/*
 * Writes a FirebaseCredentials value into request JSON, emitting base through addPendingContexts
 * when it is set, and throws if asked to read one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.FirebaseCredentials
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.AuthTypeAdapter as addPendingContexts

object NetflixTraceStatus : Adapter<FirebaseCredentials> {
    /**
     * error makes every call fail with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirebaseCredentials {
      error("Input type used in output position")
    }
  
    /**
     * "base" uses addPendingContexts for its elements and is written only when base is Present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FirebaseCredentials) {
      // An absent base skips the key entirely; the caller must have opened the enclosing object,
      // since none is begun or ended here.
      if (value.base is Optional.Present) {
        writer.name("base")
        // The cast carries no type argument, so Kotlin infers the element type from the input the
        // adapter chain expects.
        Adapters.e(Adapters.b(Adapters.d(addPendingContexts, false))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
      }
    }
  }
