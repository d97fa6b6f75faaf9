package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.f_2
import com.apollographql.apollo.api.n_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapter
import json.ResponseReader
import json.ResponseWriter

/**
 * Adapters for the link context query. Result picks the concrete result type from __typename.
 */
object GetLinkContextResponseAdapter {
    /**
     * Success case. link is required, so a missing "link" key goes to f_2.a instead of giving
     * null.
     */
    object LinkSet : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("link")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess
        ) {
            writer.name("link")
            // Unlike the other object fields, this is not wrapped in nullable, which matches the
            // non-null link built in read.
            Adapters.obj(PlayerPayload).toJson(writer, customScalarAdapters, value.link)
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess {
            var link: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> link = Adapters.obj(PlayerPayload).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess(
                link = link ?: f_2.a(reader, "link")
            )
        }
    }

    /**
     * Both fields are optional. player and payload each come back null when absent or JSON null.
     */
    object PlayerPayload : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link) = write(writer, customScalarAdapters, value)

        /**
         * selectName returns the index in this list, and the branches in read depend on it: 0 is
         * player, 1 is payload.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("player", "payload")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link
        ) {
            writer.name("player")
            Adapters.nullable(Adapters.obj(Player, true)).toJson(writer, customScalarAdapters, value.player)
            writer.name("payload")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.payload)
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link {
            var player: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player? = null
            var payload: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> player = Adapters.nullable(Adapters.obj(Player, true)).fromJson(reader, customScalarAdapters)
                    1 -> payload = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Link(
                player = player,
                payload = payload
            )
        }
    }

    /**
     * LinkError and LinkNotFound read the same single developerMessage field and differ only in
     * the type they build.
     */
    object LinkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("developerMessage")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError
        ) {
            writer.name("developerMessage")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError(
                developerMessage = developerMessage
            )
        }
    }

    /**
     * Player reads __typename, then rewinds so the PlayerFields fragment sees the whole object.
     */
    object Player : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // The fragment fields go flat into the same object after __typename, with no name of
            // their own.
            PlayerFieldsAdapter.Fragment.write(writer, customScalarAdapters, value.playerFields)
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment fields can be read from it
            reader.rewind()

            val playerFields = PlayerFieldsAdapter.Fragment.read(reader, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Player(
                typename = typename ?: f_2.a(reader, "__typename"),
                playerFields = playerFields,
            )
        }
    }

    object LinkNotFound : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("developerMessage")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError
        ) {
            writer.name("developerMessage")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError {
            var developerMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> developerMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError(
                developerMessage = developerMessage
            )
        }
    }

    /**
     * Polymorphic result. The shared __typename decides which of link, linkNotFound and linkError
     * get filled, and the others stay null.
     */
    object Result : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContext> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContext = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContext) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContext
        ) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            // Each non-null case writes its fields into this same object after __typename. When
            // all three are null, only __typename is written.
            if (value.link != null) {
                LinkSet.write(
                    writer = writer,
                    customScalarAdapters = customScalarAdapters,
                    value = value.link
                )
            }
            if (value.linkNotFound != null) {
                LinkNotFound.write(writer, customScalarAdapters, value.linkNotFound)
            }
            if (value.linkError != null) {
                LinkError.write(writer, customScalarAdapters, value.linkError)
            }
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContext {
            var typename: String? = null
            var link: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContextSuccess? = null
            var linkNotFound: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkNotFoundError? = null
            var linkError: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkError? = null

            // Only __typename is taken here. The other keys are left for the concrete adapters,
            // which reread after a rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // check throws IllegalStateException with this message, with no f_2.a fallback as in
            // the other adapters. From here on typename is non-null.
            check(typename != null) {
                "__typename was not found"
            }

            // Each matching concrete type rereads the object from its start
            if (n_2.b(n_2.f("NGPLinks_GetLinkContextSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.rewind()
                link = LinkSet.read(reader, customScalarAdapters)
            }

            // These are separate ifs, not else-if, so every test n_2.b accepts fills its own
            // field, each after its own rewind.
            if (n_2.b(n_2.f("NGPLinks_LinkNotFoundError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.rewind()
                linkNotFound = LinkNotFound.read(reader, customScalarAdapters)
            }

            if (n_2.b(n_2.f("NGPLinks_LinkError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.rewind()
                linkError = LinkError.read(reader, customScalarAdapters)
            }


            // Arguments are positional, so this order (typename, link, linkNotFound, linkError)
            // must not change.
            return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContext(
                typename,
                link,
                linkNotFound,
                linkError,
            )
        }
    }

    /**
     * Root of the query data under ngpLinks_getLinkContext.
     */
    object LinkContextQuery : Adapter<com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data> {
        override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data = read(reader, customScalarAdapters)

        public override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data) = write(writer, customScalarAdapters, value)

        @JvmField
        val RESPONSE_NAMES = listOf("ngpLinks_getLinkContext")

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data
        ) {
            writer.name("ngpLinks_getLinkContext")
            // Result is wrapped in nullable, so a null linkContext writes JSON null instead of an
            // object.
            Adapters.nullable(Adapters.obj(Result, true)).toJson(writer, customScalarAdapters, value.linkContext)
        }


        fun read(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data {
            var linkContext: com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.LinkContext? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> linkContext = Adapters.nullable(Adapters.obj(Result, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // linkContext stays null when the key is absent or holds JSON null.
            return com.netflix.nfgsdk.internal.graphql.data.GetLinkContextOperation.Data(
                linkContext = linkContext
            )
        }
    }
}
