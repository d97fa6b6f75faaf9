/*
 * Converts the link-context query response between JSON and its typed model, using one nested
 * adapter object for each level of the response. Reading runs top-down. LinkContextQuery reads the
 * ngpLinks_getLinkContext field through Result. Result reads __typename, then for each concrete
 * type that passes its check it rewinds and hands the same object to LinkSet, LinkNotFound or
 * LinkError. LinkSet reads link through PlayerPayload, which reads player through Player; Player
 * rewinds so the PlayerProfileAdapter fragment can read the same object. Writing follows the same
 * order, appending branch and fragment fields into the object the caller opened, and the adapters
 * hold no state beyond their name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery as GetLinkContextOperation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.f_2
import com.apollographql.apollo.api.n_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileAdapters as PlayerFieldsAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Groups the adapters, which refer to each other by name: Result depends on LinkSet, LinkNotFound
 * and LinkError, and LinkSet depends on PlayerPayload, which depends on Player.
 */
object GetLinkContextResponseAdapter {
    /**
     * Success branch of the polymorphic result. It reads no __typename of its own because Result
     * has already read it, and Result calls read and write directly rather than through obj, so
     * both run inside the object Result is positioned in.
     */
    object LinkSet : Adapter<GetLinkContextOperation.OnNGPLinks_GetLinkContextSuccess> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.OnNGPLinks_GetLinkContextSuccess = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextOperation.OnNGPLinks_GetLinkContextSuccess) = write(writer, customScalarAdapters, value)

        /**
         * The list order fixes the index that selectName returns, so "link" is 0 and matches the
         * single branch in read.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("link")

        /**
         * Emits only the link name and value and opens no object itself, so Result.write can
         * append it to the object it has already started with __typename.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLinkContextOperation.OnNGPLinks_GetLinkContextSuccess
        ) {
            writer.name("link")
            Adapters.obj(PlayerPayload).toJson(writer, customScalarAdapters, value.link)
        }


        /**
         * Loops while selectName returns 0 and stops on any other result. A link that is still
         * null after the loop is not stored; instead the constructor argument becomes f_2.a called
         * with the reader and the name "link".
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.OnNGPLinks_GetLinkContextSuccess {
            var link: GetLinkContextOperation.Link? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj is used here without the true argument, and PlayerPayload.read never
                    // rewinds, so the link object is read in one pass.
                    0 -> link = Adapters.obj(PlayerPayload).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetLinkContextOperation.OnNGPLinks_GetLinkContextSuccess(
                link = link ?: f_2.a(reader, "link")
            )
        }
    }

    /**
     * Maps the link object, whose player and payload are both optional; each stays null when its
     * field is absent or is JSON null.
     */
    object PlayerPayload : Adapter<GetLinkContextOperation.Link> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.Link = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextOperation.Link) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("player", "payload")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLinkContextOperation.Link
        ) {
            writer.name("player")
            Adapters.nullable(Adapters.obj(Player, true)).toJson(writer, customScalarAdapters, value.player)
            writer.name("payload")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.payload)
        }


        /**
         * Unlike LinkSet.read, this method requires no field, so an object containing neither name
         * yields Link(player = null, payload = null).
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.Link {
            var player: GetLinkContextOperation.Player? = null
            var payload: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true argument to obj goes with Player because Player.read rewinds the
                    // object it is reading; the same pairing appears for every adapter here that
                    // rewinds.
                    0 -> player = Adapters.nullable(Adapters.obj(Player, true)).fromJson(reader, customScalarAdapters)
                    1 -> payload = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetLinkContextOperation.Link(
                player = player,
                payload = payload
            )
        }
    }

    /**
     * Error branch holding only an optional developerMessage. LinkNotFound has the same shape, and
     * Result's typename checks decide which of the two properties receives the value.
     */
    object LinkError : Adapter<GetLinkContextOperation.OnNGPLinks_LinkError> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.OnNGPLinks_LinkError = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextOperation.OnNGPLinks_LinkError) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("developerMessage")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLinkContextOperation.OnNGPLinks_LinkError
        ) {
            writer.name("developerMessage")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }


        /**
         * A missing or null developerMessage leaves the field null; no fallback is called, unlike
         * the typename and link reads.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.OnNGPLinks_LinkError {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetLinkContextOperation.OnNGPLinks_LinkError(
                developerMessage = developerMessage
            )
        }
    }

    /**
     * Player data is split in two: __typename comes from this adapter and every other field comes
     * from the PlayerProfileAdapter fragment reading the same JSON object.
     */
    object Player : Adapter<GetLinkContextOperation.Player> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.Player = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextOperation.Player) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLinkContextOperation.Player
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its own names into the same object right after __typename, so
            // the output is one flat object, matching how read rereads one object for both parts.
            PlayerFieldsAdapter.PlayerProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
        }


        /**
         * The first pass keeps only __typename. After the rewind the fragment starts again from
         * the first field, so it is not limited to whatever follows the point where this loop
         * stopped.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.Player {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment fields can be read from it
            reader.rewind()

            // Runs before the typename fallback in the constructor call, so when __typename is
            // missing, f_2.a is reached only after the fragment read has finished.
            val playerFields = PlayerFieldsAdapter.PlayerProfileAdapter.fromJson(reader, customScalarAdapters)

            return GetLinkContextOperation.Player(
                __typename = typename ?: f_2.a(reader, "__typename"),
                playerFields = playerFields,
            )
        }
    }

    /**
     * Not-found branch, with the same layout and code as LinkError but bound to its own model
     * type, so Result can fill a separate property for this typename.
     */
    object LinkNotFound : Adapter<GetLinkContextOperation.OnNGPLinks_LinkNotFoundError> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.OnNGPLinks_LinkNotFoundError = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextOperation.OnNGPLinks_LinkNotFoundError) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("developerMessage")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLinkContextOperation.OnNGPLinks_LinkNotFoundError
        ) {
            writer.name("developerMessage")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.OnNGPLinks_LinkNotFoundError {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetLinkContextOperation.OnNGPLinks_LinkNotFoundError(
                developerMessage = developerMessage
            )
        }
    }

    /**
     * Polymorphic field: a single object whose __typename decides which branch properties are
     * filled, while the branches that do not match stay null.
     */
    object Result : Adapter<GetLinkContextOperation.NgpLinks_getLinkContext> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.NgpLinks_getLinkContext = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextOperation.NgpLinks_getLinkContext) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Writes __typename first, then the fields of each non-null branch into the same object.
         * For example, a value holding only onNGPLinks_LinkError produces __typename followed by
         * developerMessage; if several branches were set, all of their fields would follow one
         * after another.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLinkContextOperation.NgpLinks_getLinkContext
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPLinks_GetLinkContextSuccess != null) {
                LinkSet.write(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = value.onNGPLinks_GetLinkContextSuccess
                )
            }
            if (value.onNGPLinks_LinkNotFoundError != null) {
                LinkNotFound.write(writer, customScalarAdapters, value.onNGPLinks_LinkNotFoundError)
            }
            if (value.onNGPLinks_LinkError != null) {
                LinkError.write(writer, customScalarAdapters, value.onNGPLinks_LinkError)
            }
        }


        /**
         * Reads __typename, then runs n_2.b once for each of the three concrete type names,
         * passing the typename and customScalarAdapters.c and .d. Each passing test rewinds and
         * rereads the whole object with that branch's adapter. The three tests are independent, so
         * more than one branch can be filled, and a typename that passes none leaves all three
         * null.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.NgpLinks_getLinkContext {
            var typename: String? = null
            var link: GetLinkContextOperation.OnNGPLinks_GetLinkContextSuccess? = null
            var linkNotFound: GetLinkContextOperation.OnNGPLinks_LinkNotFoundError? = null
            var linkError: GetLinkContextOperation.OnNGPLinks_LinkError? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Here __typename is mandatory before any branch is tried: check throws
            // IllegalStateException with this message, whereas Player instead passes a missing
            // typename to f_2.a.
            check(typename != null) {
                "__typename was not found"
            }

            // Each matching concrete type rereads the object from its start
            if (n_2.b(n_2.f("NGPLinks_GetLinkContextSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                // The typename loop has already consumed part of the object, so without this
                // rewind LinkSet would miss the fields before that point.
                reader.rewind()
                link = LinkSet.read(reader, customScalarAdapters)
            }

            if (n_2.b(n_2.f("NGPLinks_LinkNotFoundError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.rewind()
                linkNotFound = LinkNotFound.read(reader, customScalarAdapters)
            }

            if (n_2.b(n_2.f("NGPLinks_LinkError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.rewind()
                linkError = LinkError.read(reader, customScalarAdapters)
            }


            return GetLinkContextOperation.NgpLinks_getLinkContext(
                typename,
                link,
                linkNotFound,
                linkError,
            )
        }
    }

    /**
     * Root of the response: reads the single ngpLinks_getLinkContext field, which may be null, and
     * passes its object to Result.
     */
    object LinkContextQuery : Adapter<GetLinkContextOperation.Data> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.Data = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: GetLinkContextOperation.Data) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("ngpLinks_getLinkContext")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLinkContextOperation.Data
        ) {
            writer.name("ngpLinks_getLinkContext")
            // The true argument goes with Result because Result.read rewinds once for each
            // matching branch.
            Adapters.nullable(Adapters.obj(Result, true)).toJson(writer, customScalarAdapters, value.ngpLinks_getLinkContext)
        }


        /**
         * A missing field and a JSON null both produce Data whose ngpLinks_getLinkContext is null.
         */
        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): GetLinkContextOperation.Data {
            var linkContext: GetLinkContextOperation.NgpLinks_getLinkContext? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> linkContext = Adapters.nullable(Adapters.obj(Result, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetLinkContextOperation.Data(
                ngpLinks_getLinkContext = linkContext
            )
        }
    }
}
