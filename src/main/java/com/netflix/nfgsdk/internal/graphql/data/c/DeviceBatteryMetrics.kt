/*
 * Converts the JSON result of the ngpLinks_generateLink field to and from the
 * NgpLinkSharingGenerateLinkMutation data classes. GenerateLinkAdapter handles the top-level Data
 * and passes its one field to CompositeMetricsAdapter. That adapter reads __typename, then rewinds
 * the reader and runs each fragment adapter whose type check passes. LinkAdapter, with UrlAdapter
 * for its nested object, handles the success fragment, while DeveloperMessageAdapter and
 * DeveloperMessageFieldAdapter handle the two error fragments. Every reader loops over selectName
 * against its own fieldNames list and builds its result once the loop ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation as CpuFrequencyMetricsCollectorInitializer1
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Response adapters for the ngpLinks_generateLink field.
 */
public object DeviceBatteryMetrics {
    /**
     * Top-level adapter for Data, which holds only the ngpLinks_generateLink object; both
     * directions hand that object to CompositeMetricsAdapter through b_2.c with the same
     * arguments, so reading and writing stay symmetric.
     */
    public object GenerateLinkAdapter : a_2<CpuFrequencyMetricsCollectorInitializer1.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2): CpuFrequencyMetricsCollectorInitializer1.Data {
            var generateLink: CpuFrequencyMetricsCollectorInitializer1.GenerateLink? = null
            while (true) {
                // selectName gives the position of the matched name in fieldNames, so 0 means
                // ngpLinks_generateLink; any other result ends the loop.
                when (reader.selectName(fieldNames)) {
                    0 -> generateLink = b_2.c(CompositeMetricsAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If the field never appeared, generateLink is still null and f_2.a is called with the
            // reader and the field name in its place.
            return CpuFrequencyMetricsCollectorInitializer1.Data(
                ngpLinks_generateLink = generateLink ?: com.apollographql.apollo.api.f_2.a(reader, "ngpLinks_generateLink")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: z_2,
            value: CpuFrequencyMetricsCollectorInitializer1.Data,
        ) {
            writer.name("ngpLinks_generateLink")
            b_2.c(CompositeMetricsAdapter, true).toJson(writer, customScalarAdapters, value.ngpLinks_generateLink)
        }

        /**
         * The when branches match on positions in this list, so reordering it changes which branch
         * reads which field.
         */
        val fieldNames = listOf("ngpLinks_generateLink")
    }

    /**
     * Reads a polymorphic object by taking __typename first and then filling one optional fragment
     * per type name whose check passes; a null fragment means its type condition did not apply.
     */
    public object CompositeMetricsAdapter : a_2<CpuFrequencyMetricsCollectorInitializer1.GenerateLink> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2): CpuFrequencyMetricsCollectorInitializer1.GenerateLink {
            var __typename: String? = null
            var onNGPLinks_GenerateLinkSuccess: CpuFrequencyMetricsCollectorInitializer1.OnGenerateLinkSuccess? = null
            var onNGPLinks_PayloadSizeLimitExceededError: CpuFrequencyMetricsCollectorInitializer1.OnPayloadSizeLimitExceededError? = null
            var onNGPLinks_LinkError: CpuFrequencyMetricsCollectorInitializer1.OnLinkError? = null
            while (true) {
                // Only __typename is selected on this pass; the fragment fields are read on later
                // passes after rewind.
                when (reader.selectName(fieldNames)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename no type check can be made, so parsing fails here rather than
            // returning an object with every fragment null.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each matching type condition rereads the object from the start for its fragment
            if (n_2.b(n_2.f("NGPLinks_GenerateLinkSuccess"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.rewind()
                onNGPLinks_GenerateLinkSuccess = LinkAdapter.fromJson(reader, customScalarAdapters)
            }

            if (n_2.b(n_2.f("NGPLinks_PayloadSizeLimitExceededError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.rewind()
                onNGPLinks_PayloadSizeLimitExceededError = DeveloperMessageAdapter.fromJson(reader, customScalarAdapters)
            }

            if (n_2.b(n_2.f("NGPLinks_LinkError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
                reader.rewind()
                onNGPLinks_LinkError = DeveloperMessageFieldAdapter.fromJson(reader, customScalarAdapters)
            }

            return CpuFrequencyMetricsCollectorInitializer1.GenerateLink(
                typename = __typename,
                onGenerateLinkSuccess = onNGPLinks_GenerateLinkSuccess,
                onPayloadSizeLimitExceededError = onNGPLinks_PayloadSizeLimitExceededError,
                onLinkError = onNGPLinks_LinkError
            )
        }

        /**
         * Writes __typename, then each present fragment's fields straight into the same object
         * with no name of their own, giving the flat shape fromJson reads; none of these adapters
         * opens or closes an object, so the caller must.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: z_2, value: CpuFrequencyMetricsCollectorInitializer1.GenerateLink) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            if (value.onGenerateLinkSuccess != null) {
                LinkAdapter.toJson(writer, customScalarAdapters, value.onGenerateLinkSuccess)
            }
            if (value.onPayloadSizeLimitExceededError != null) {
                DeveloperMessageAdapter.toJson(writer, customScalarAdapters, value.onPayloadSizeLimitExceededError)
            }
            if (value.onLinkError != null) {
                DeveloperMessageFieldAdapter.toJson(writer, customScalarAdapters, value.onLinkError)
            }
        }

        val fieldNames = listOf("__typename")
    }

    /**
     * Adapter for the success fragment; link is required, and its nested object is read and
     * written through UrlAdapter wrapped by b_2.d.
     */
    public object LinkAdapter : a_2<CpuFrequencyMetricsCollectorInitializer1.OnGenerateLinkSuccess> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2): CpuFrequencyMetricsCollectorInitializer1.OnGenerateLinkSuccess {
            var link: CpuFrequencyMetricsCollectorInitializer1.Link? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> link = b_2.d(UrlAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing link goes to f_2.a with the name "link" instead of becoming null.
            return CpuFrequencyMetricsCollectorInitializer1.OnGenerateLinkSuccess(
                link = link ?: com.apollographql.apollo.api.f_2.a(reader, "link")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: z_2, value: CpuFrequencyMetricsCollectorInitializer1.OnGenerateLinkSuccess) {
            writer.name("link")
            b_2.d(UrlAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.link)
        }

        val fieldNames = listOf("link")
    }

    /**
     * Reads the url string of a link with b_2.a; as with link, a missing url is passed to f_2.a.
     */
    public object UrlAdapter : a_2<CpuFrequencyMetricsCollectorInitializer1.Link> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2): CpuFrequencyMetricsCollectorInitializer1.Link {
            var url: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CpuFrequencyMetricsCollectorInitializer1.Link(
                url = url ?: com.apollographql.apollo.api.f_2.a(reader, "url")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: z_2, value: CpuFrequencyMetricsCollectorInitializer1.Link) {
            writer.name("url")
            b_2.a.toJson(writer, customScalarAdapters, value.url)
        }

        val fieldNames = listOf("url")
    }

    /**
     * Payload-size error fragment: developerMessage is read with b_2.i and, unlike link and url,
     * is not sent to f_2.a when absent, so the result can hold null.
     */
    public object DeveloperMessageAdapter : a_2<CpuFrequencyMetricsCollectorInitializer1.OnPayloadSizeLimitExceededError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2): CpuFrequencyMetricsCollectorInitializer1.OnPayloadSizeLimitExceededError {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CpuFrequencyMetricsCollectorInitializer1.OnPayloadSizeLimitExceededError(
                developerMessage = developerMessage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: z_2, value: CpuFrequencyMetricsCollectorInitializer1.OnPayloadSizeLimitExceededError) {
            writer.name("developerMessage")
            b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
        }

        val fieldNames = listOf("developerMessage")
    }

    /**
     * Same shape as DeveloperMessageAdapter but builds OnLinkError, which fills a different
     * fragment property of GenerateLink.
     */
    public object DeveloperMessageFieldAdapter : a_2<CpuFrequencyMetricsCollectorInitializer1.OnLinkError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2): CpuFrequencyMetricsCollectorInitializer1.OnLinkError {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> developerMessage = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CpuFrequencyMetricsCollectorInitializer1.OnLinkError(
                developerMessage = developerMessage
            )
        }

        /**
         * developerMessage is written with no null check, so a null value is handed to b_2.i as
         * is.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: z_2, value: CpuFrequencyMetricsCollectorInitializer1.OnLinkError) {
            writer.name("developerMessage")
            b_2.i.toJson(writer, customScalarAdapters, value.developerMessage)
        }

        val fieldNames = listOf("developerMessage")
    }
}
