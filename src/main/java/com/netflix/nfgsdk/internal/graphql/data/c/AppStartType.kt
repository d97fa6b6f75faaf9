/*
 * Converts the JSON of the ngpCreateGamingWebSocketAccessToken response to the Request data
 * classes and back, using Apollo adapters. The root adapter reads its single field and hands the
 * nested object to Result. Result reads __typename first, then rewinds the reader so Success or
 * Failure can read the same object when the typename matches that branch's type condition. Writing
 * mirrors this: __typename first, then the fields of each non-null branch. Absent required fields
 * end in missingField, and a missing __typename raises IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Request
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

/**
 * Result does the typename dispatch, while Success and Failure each map the fields of one branch.
 */
object AppStartType {
    /**
     * Adapter for the operation's data root, which holds exactly one field.
     */
    object NgpCreateGamingWebSocketAccessToken: Adapter<Request.Data> {
        val RESPONSE_NAMES = listOf("ngpCreateGamingWebSocketAccessToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.Data {
            return read(reader, customScalarAdapters)
        }

        /**
         * The loop stops at the first index selectName gives outside the one-name list; if the
         * field was never seen, missingField throws rather than building Data with a null token.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.Data {
            var metric: Request.NgpCreateGamingWebSocketAccessToken? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which is what lets Result.read rewind
                    // after it has already consumed __typename.
                    0 -> metric = Result.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return Request.Data(
                ngpCreateGamingWebSocketAccessToken = metric ?: missingField(reader, "ngpCreateGamingWebSocketAccessToken")
            )
        }

        /**
         * Emits only the field name and its value; opening and closing the enclosing object is
         * left to the caller.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.Data) {
            writer.name("ngpCreateGamingWebSocketAccessToken")
            Result.obj(true).toJson(writer, customScalarAdapters, value.ngpCreateGamingWebSocketAccessToken)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.Data) {
            write(writer, customScalarAdapters, value)
        }
    }
    /**
     * Adapter for the polymorphic token result, whose shape depends on __typename.
     */
    object Result: Adapter<Request.NgpCreateGamingWebSocketAccessToken> {
        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Only __typename is collected in the first pass; the branch fields are read afterwards
         * from the rewound reader. For example, typename
         * NGPCreateGamingWebSocketAccessTokenFailure gives success = null and failure read with
         * its reason.
         */
        fun read(reader: JsonReader,customScalarAdapters: CustomScalarAdapters):Request.NgpCreateGamingWebSocketAccessToken {
            var failure: Request.OnNGPCreateGamingWebSocketAccessTokenFailure? = null
            var success: Request.OnNGPCreateGamingWebSocketAccessTokenSuccess?= null
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without a typename no branch can be chosen, so this fails instead of returning a
            // result with both branches null.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The reader is rewound so each matching fragment reads the object from its start.
            if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                success = Success.read(reader, customScalarAdapters)
            }
            // Tested separately rather than as an else of the success check, so each branch is
            // decided on its own condition and a non-matching branch stays null.
            if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                failure = Failure.read(reader, customScalarAdapters)
            }


            // The typename is kept so that write can reproduce it.
            return Request.NgpCreateGamingWebSocketAccessToken(
                onNGPCreateGamingWebSocketAccessTokenFailure = failure,
                onNGPCreateGamingWebSocketAccessTokenSuccess = success,
                __typename = typename,
            )
        }
        /**
         * Branch fields are written into the same object right after __typename, matching how read
         * takes them from one flat object; a null branch writes nothing.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.NgpCreateGamingWebSocketAccessToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPCreateGamingWebSocketAccessTokenSuccess != null) {
                Success.write(writer, customScalarAdapters, value.onNGPCreateGamingWebSocketAccessTokenSuccess)
            }
            if (value.onNGPCreateGamingWebSocketAccessTokenFailure != null) {
                Failure.write(writer, customScalarAdapters, value.onNGPCreateGamingWebSocketAccessTokenFailure)
            }
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.NgpCreateGamingWebSocketAccessToken {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.NgpCreateGamingWebSocketAccessToken) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Failure branch with one required field, reason, converted by the AuthFailureError helper in
     * the type.d package.
     */
    object Failure: Adapter<Request.OnNGPCreateGamingWebSocketAccessTokenFailure> {
        val RESPONSE_NAMES = listOf("reason")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.OnNGPCreateGamingWebSocketAccessTokenFailure {
            return read(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.OnNGPCreateGamingWebSocketAccessTokenFailure) {
            writer.name("reason")
            com.netflix.nfgsdk.internal.graphql.data.type.d.AuthFailureError.putMetric(writer, customScalarAdapters, value.reason)

        }
        /**
         * A missing reason ends in missingField, so a Failure is never built without one.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.OnNGPCreateGamingWebSocketAccessTokenFailure {
            var reason: NetworkConnection? = null
            loop@ while(true){
                when(reader.selectName(RESPONSE_NAMES)){
                    0 -> {
                        reason =com.netflix.nfgsdk.internal.graphql.data.type.d.AuthFailureError.set(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }

            }

            return Request.OnNGPCreateGamingWebSocketAccessTokenFailure(
                reason = reason ?: missingField(reader, "reason")
            )
        }


        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.OnNGPCreateGamingWebSocketAccessTokenFailure) {
            write(writer, customScalarAdapters, value)
        }

    }

    /**
     * Success branch holding two required strings.
     */
    object Success: Adapter<Request.OnNGPCreateGamingWebSocketAccessTokenSuccess> {
        val RESPONSE_NAMES = listOf("gamingWebSocketAccessToken", "nonceB64")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.OnNGPCreateGamingWebSocketAccessTokenSuccess {
            return read(reader, customScalarAdapters)
        }
        /**
         * selectName maps each key to its index in RESPONSE_NAMES, so the JSON key order does not
         * matter: nonceB64 then gamingWebSocketAccessToken yields indexes 1 then 0. If either key
         * is absent, missingField throws.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request.OnNGPCreateGamingWebSocketAccessTokenSuccess {
            var gamingWebSocketAccessToken: String? = null
            var nonceB64: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        gamingWebSocketAccessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }

            return Request.OnNGPCreateGamingWebSocketAccessTokenSuccess(
                gamingWebSocketAccessToken = gamingWebSocketAccessToken ?: missingField(reader, "gamingWebSocketAccessToken"),
                nonceB64 = nonceB64 ?: missingField(reader, "nonceB64")
            )
        }

        /**
         * Both fields are always written, in a fixed order: token first, then nonce.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.OnNGPCreateGamingWebSocketAccessTokenSuccess) {
            writer.name("gamingWebSocketAccessToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)
            writer.name("nonceB64")
            StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request.OnNGPCreateGamingWebSocketAccessTokenSuccess) {
            write(writer, customScalarAdapters, value)
        }
    }


}
