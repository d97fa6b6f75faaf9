/*
 * Converts KeyUrl values to and from JSON objects with two optional string fields, key and url.
 * fromJson starts inside an already opened object and toJson writes only the name and value pairs,
 * so opening and closing the object is left to the wrapping caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollector as KeyUrl

object KeyUrlAdapters {
    object KeyUrlAdapter : Adapter<KeyUrl> {
        private val fieldNames: List<String>
                = listOf("key", "url")

        /**
         * Both locals start as null, so a missing key and a JSON null give the same result. The
         * first selectName result other than 0 or 1 returns the object built so far, and a
         * repeated key overwrites the earlier value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyUrl {
            var key: String? = null
            var url: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return KeyUrl(
                    key = key,
                    url = url
                )
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyUrl) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
