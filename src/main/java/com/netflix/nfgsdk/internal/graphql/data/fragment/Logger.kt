/*
 * Converts SessionListeners values and their nested DirectDownload payload between JSON and
 * objects. SessionListenersAdapter reads id, createTimestamp and directDownload, passing
 * directDownload to PayloadAdapter through b_2.c, and write emits the same names in the same
 * order. Every field in both adapters is checked after reading, and a missing one is passed to
 * f_2.a with its name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.f_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as SessionListeners

object Logger {
    object PayloadAdapter : a_2<SessionListeners.DirectDownload> {
        @JvmField
        val NAMES: List<String> = listOf("base64Data")

        @JvmField
        val FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                SessionListeners.DirectDownload {
            var base64Data: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> base64Data = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // base64Data is the only field, so an object without it reaches f_2.a before any
            // DirectDownload is built.
            if (base64Data == null) {
                 f_2.a(reader, "base64Data")
            }

            return SessionListeners.DirectDownload(
              base64Data = base64Data
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: SessionListeners.DirectDownload,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes into an object the caller has opened; SessionListenersAdapter reaches it through
         * the same b_2.c(PayloadAdapter, false) wrapper on both paths.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: SessionListeners.DirectDownload,
        ) {
            writer.name("base64Data")
            b_2.a.toJson(writer, customScalarAdapters, value.base64Data)
        }
    }

    object SessionListenersAdapter : a_2<SessionListeners> {
        @JvmField
        val NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

        @JvmField
        val FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                SessionListeners {
            var id: String? = null
            // Typed Any?, so callers must cast the value b_2.g produced.
            var createTimestamp: Any? = null
            var directDownload: SessionListeners.DirectDownload? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> createTimestamp = b_2.g.fromJson(reader,
                        customScalarAdapters)
                    // directDownload uses b_2.c directly, without the b_2.b layer the nested
                    // values in the other adapters get; toJson below uses the identical wrapper.
                    2 -> directDownload = b_2.c(
                          PayloadAdapter, false
                        ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The checks run in NAMES order, so for an object holding only id, createTimestamp is
            // passed to f_2.a before directDownload.
            if (id == null) {
                 f_2.a(reader, "id")
            }

            if (createTimestamp == null) {
                 f_2.a(reader, "createTimestamp")
            }

            if (directDownload == null) {
                 f_2.a(reader, "directDownload")
            }

            return SessionListeners(
              id = id,
              createTimestamp = createTimestamp,
              directDownload = directDownload
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: SessionListeners,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: SessionListeners,
        ) {
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("createTimestamp")
            b_2.g.toJson(writer, customScalarAdapters, value.createTimestamp)
            writer.name("directDownload")
            b_2.c(PayloadAdapter, false).toJson(writer, customScalarAdapters,
                value.directDownload)
        }
    }
}
