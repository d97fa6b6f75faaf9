/*
 * Builds a GraphQL mutation that sends one string variable and reads back a union-typed result: on
 * success, a token and a base64 nonce; on failure, a reason. The Apollo runtime calls document()
 * for the query text, serializeVariables() to write mslMasterTokenCbor, and adapter() to parse the
 * response into Data. Data's single field holds a wrapper carrying __typename and two nullable
 * branch objects, one for each inline fragment in query(). query(), the rootField() selections and
 * the adapter are each defined separately, so all three must name the same fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.AppStartType
import com.netflix.nfgsdk.internal.graphql.data.adapter.RequestVariablesWriter
import com.netflix.nfgsdk.internal.graphql.data.e.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

/**
 * mslMasterTokenCbor is the only variable and the only input to equals and hashCode, so two
 * instances with the same token string compare equal and hash alike.
 */
class Request(val mslMasterTokenCbor: String) : Mutation<Request.Data> {
    override fun adapter(): Adapter<Data> {
        // Parsing goes to the AppStartType adapter, wrapped by obj() so that it reads a JSON
        // object into Data; its fields must match the selections in query().
        return AppStartType.NgpCreateGamingWebSocketAccessToken.obj()
    }

    override fun id(): String {
        // Fixed operation id, returned unchanged for every instance whatever the token.
        return "e5649a61-45a2-4308-80de-1ebf3bb816cf"
    }

    override fun document(): String {
        // The document text comes from the companion query(), so the same string drives both the
        // sent query and the expected response shape.
        return query()
    }

    override fun name(): String {
        // Matches the operation name written after "mutation" in query().
        return "WebsocketAccessToken"
    }

    // withDefaultValues is not passed on to the variables writer
    override fun serializeVariables(writer: JsonWriter, schemaTypeAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        RequestVariablesWriter.write(writer, this, schemaTypeAdapters)
    }

    override fun rootField(): CompiledField {
        // The root field is named "data". The selections from TimeoutError.metric must describe
        // the same fields that query() selects.
        return CompiledField.Builder("data", LoggingSchema.mutationDefinition).selections(TimeoutError.metric).build()
    }

    /**
     * Checks identity first, then compares only the token string.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is Request) {
            false
        } else {
            mslMasterTokenCbor == other.mslMasterTokenCbor
        }
    }

    override fun hashCode(): Int {
        return mslMasterTokenCbor.hashCode()
    }

    override fun toString(): String {
        return ("WebsocketAccessTokenMutation(mslMasterTokenCbor=" + mslMasterTokenCbor + ")")
    }

    /**
     * Union wrapper: __typename holds the concrete type name the server returned, and each
     * nullable field matches one inline fragment in query(). The constructor is internal, so only
     * code in this module builds instances.
     */
    class NgpCreateGamingWebSocketAccessToken internal constructor(val __typename: String, val onNGPCreateGamingWebSocketAccessTokenSuccess: OnNGPCreateGamingWebSocketAccessTokenSuccess?, val onNGPCreateGamingWebSocketAccessTokenFailure: OnNGPCreateGamingWebSocketAccessTokenFailure?) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is NgpCreateGamingWebSocketAccessToken) {
                false
            } else {
                if (__typename != other.__typename) {
                    false
                } else if (onNGPCreateGamingWebSocketAccessTokenSuccess != other.onNGPCreateGamingWebSocketAccessTokenSuccess) {
                    false
                } else
                    onNGPCreateGamingWebSocketAccessTokenFailure == other.onNGPCreateGamingWebSocketAccessTokenFailure
            }
        }

        /**
         * Folds the three fields with multiplier 31 and uses 0 for a null branch; with both
         * branches null the result is 961 times __typename.hashCode(), so objects equal under
         * equals() hash alike.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPCreateGamingWebSocketAccessTokenSuccess?.hashCode()
                    ?: 0)
            result = 31 * result + (onNGPCreateGamingWebSocketAccessTokenFailure?.hashCode()
                    ?: 0)
            return result
        }

        override fun toString(): String {
            return ("NgpCreateGamingWebSocketAccessToken(__typename=" + __typename + ", onNGPCreateGamingWebSocketAccessTokenSuccess=" + onNGPCreateGamingWebSocketAccessTokenSuccess + ", onNGPCreateGamingWebSocketAccessTokenFailure=" + onNGPCreateGamingWebSocketAccessTokenFailure + ")")
        }

    }

    /**
     * Failure branch; reason is a NetworkConnection value read from the response's reason field.
     */
    class OnNGPCreateGamingWebSocketAccessTokenFailure internal constructor(val reason: NetworkConnection) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is OnNGPCreateGamingWebSocketAccessTokenFailure) {
                false
            } else {
                reason == other.reason
            }
        }

        override fun hashCode(): Int {
            return reason.hashCode()
        }

        override fun toString(): String {
            return ("OnNGPCreateGamingWebSocketAccessTokenFailure(reason=" + reason + ")")
        }

    }

    /**
     * Top-level response object; its one field mirrors the single root field
     * ngpCreateGamingWebSocketAccessToken in query().
     */
    class Data internal constructor(val ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is Data) {
                false
            } else {
                ngpCreateGamingWebSocketAccessToken == other.ngpCreateGamingWebSocketAccessToken
            }
        }

        override fun hashCode(): Int {
            return ngpCreateGamingWebSocketAccessToken.hashCode()
        }

        override fun toString(): String {
            return ("Data(ngpCreateGamingWebSocketAccessToken=" + ngpCreateGamingWebSocketAccessToken + ")")
        }

    }

    /**
     * Success branch; both fields are non-null strings selected by the success fragment.
     */
    class OnNGPCreateGamingWebSocketAccessTokenSuccess internal constructor(val gamingWebSocketAccessToken: String, val nonceB64: String) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is OnNGPCreateGamingWebSocketAccessTokenSuccess) {
                false
            } else {
                if (gamingWebSocketAccessToken != other.gamingWebSocketAccessToken) {
                    false
                } else
                    nonceB64 == other.nonceB64
            }
        }

        override fun hashCode(): Int {
            var result = gamingWebSocketAccessToken.hashCode()
            result = 31 * result + nonceB64.hashCode()
            return result
        }

        override fun toString(): String {
            return ("OnNGPCreateGamingWebSocketAccessTokenSuccess(gamingWebSocketAccessToken=" + gamingWebSocketAccessToken + ", nonceB64=" + nonceB64 + ")")
        }

    }

    companion object {
        /**
         * One-line GraphQL document: the non-null String variable $mslMasterTokenCbor is bound to
         * the mslMasterTokenB64 argument, and __typename plus two inline fragments select fields
         * per result type.
         */
        fun query(): String {
            return "mutation WebsocketAccessToken(\$mslMasterTokenCbor: String!) { ngpCreateGamingWebSocketAccessToken(mslMasterTokenB64: \$mslMasterTokenCbor) { __typename ... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 } ... on NGPCreateGamingWebSocketAccessTokenFailure { reason } } }"
        }
    }

}
