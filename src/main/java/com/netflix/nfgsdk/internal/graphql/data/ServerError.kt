/*
 * Builds a GraphQL mutation that sends one Boolean, prefetch, and parses a union result with three
 * possible shapes: a suggested handle with a wait in milliseconds, a pool-exhausted error message,
 * or a throttled error message. The runtime gets the document from query(), writes the variable
 * through CommandValue, and reads the response into Data with the AppView adapter. The root
 * field's selections come from UpiSuggestHandleSelections, imported under the alias
 * RequestResourceLocationType, and must list the same fields as query(). The nested types are
 * value holders with hand-written equals, hashCode and toString.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.AppView
import com.netflix.nfgsdk.internal.graphql.data.c.CommandValue
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSuggestHandleSelections as RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * prefetch is the only state and the only input to equals and hashCode, so by equality there are
 * just two distinct instances of this operation.
 */
class ServerError(val prefetch: Boolean) : Mutation<ServerError.Data> {

    override fun adapter(): Adapter<Data> {
        // obj() wraps AppView.DataAdapter so that it reads a JSON object into Data.
        return AppView.DataAdapter.obj()
    }

    override fun id(): String {
        // Fixed operation id, returned for every instance whatever prefetch is.
        return "95e700e4-73b3-489f-9bca-e18f3dc0e726"
    }

    override fun document(): String {
        return query()
    }

    override fun name(): String {
        // Matches the operation name written after "mutation" in query().
        return "upiSuggestHandle"
    }

    // withDefaultValues is not passed on to the variables writer
    override fun serializeVariables(writer: JsonWriter, schemaTypeAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Hands this instance to CommandValue, which writes the variables object.
        CommandValue.write(writer, this, schemaTypeAdapters)
    }

    override fun rootField(): CompiledField {
        // Root field named "data" on the mutation definition; its selections come from the aliased
        // root() call.
        return CompiledField.Builder("data", LoggingSchema.mutationDefinition).selections(RequestResourceLocationType.root()).build()
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ServerError) {
            false
        } else {
            // Plain Boolean comparison; the hashCode below uses Boolean.hashCode, which gives 1231
            // for true and 1237 for false.
            prefetch == other.prefetch
        }
    }

    override fun hashCode(): Int {
        return prefetch.hashCode()
    }

    override fun toString(): String {
        return ("UpiSuggestHandleMutation(prefetch=" + prefetch + ")")
    }

    /**
     * Union wrapper: __typename names the concrete type, and each of the three nullable fields
     * matches one inline fragment in query().
     */
    class NgpPlayerSuggestHandle internal constructor(val __typename: String, val onNGPPlayer_SuggestedHandle: OnNGPPlayer_SuggestedHandle?, val onNGPPlayer_HandleSuggestionsPoolExhaustedError: OnNGPPlayer_HandleSuggestionsPoolExhaustedError?, val onNGPPlayer_SuggestHandleThottledError: OnNGPPlayer_SuggestHandleThottledError?) {
        override fun equals(other: Any?): Boolean {
            // Compares __typename first and then each branch in declaration order, returning false
            // at the first mismatch.
            return if (this === other)
                true
            else if (other !is NgpPlayerSuggestHandle)
                false
            else if (__typename != other.__typename)
                false
            else if (onNGPPlayer_SuggestedHandle != other.onNGPPlayer_SuggestedHandle)
                false
            else if (onNGPPlayer_HandleSuggestionsPoolExhaustedError != other.onNGPPlayer_HandleSuggestionsPoolExhaustedError)
                false
            else
                onNGPPlayer_SuggestHandleThottledError == other.onNGPPlayer_SuggestHandleThottledError
        }

        /**
         * Folds the four fields with multiplier 31 and uses 0 for a null branch; with only the
         * suggested handle set, the result is (31*t + s)*961, where t and s are the hashes of the
         * typename and the handle branch.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onNGPPlayer_SuggestedHandle?.hashCode()
                    ?: 0)
            result = 31 * result + (onNGPPlayer_HandleSuggestionsPoolExhaustedError?.hashCode()
                    ?: 0)
            result = 31 * result + (onNGPPlayer_SuggestHandleThottledError?.hashCode()
                    ?: 0)
            return result
        }

        override fun toString(): String {
            return ("NgpPlayer_suggestHandle(__typename=" + __typename + ", onNGPPlayer_SuggestedHandle=" + onNGPPlayer_SuggestedHandle + ", onNGPPlayer_HandleSuggestionsPoolExhaustedError=" + onNGPPlayer_HandleSuggestionsPoolExhaustedError + ", onNGPPlayer_SuggestHandleThottledError=" + onNGPPlayer_SuggestHandleThottledError + ")")
        }

    }

    /**
     * Pool-exhausted branch; it carries only the server's message.
     */
    class OnNGPPlayer_HandleSuggestionsPoolExhaustedError internal constructor(val message: String) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is OnNGPPlayer_HandleSuggestionsPoolExhaustedError) {
                false
            } else {
                message == other.message
            }
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return ("OnNGPPlayer_HandleSuggestionsPoolExhaustedError(message=" + message + ")")
        }

    }

    /**
     * Top-level response; its single field mirrors ngpPlayer_suggestHandle in query().
     */
    class Data internal constructor(val ngpPlayer_suggestHandle: NgpPlayerSuggestHandle) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is Data) {
                false
            } else {
                ngpPlayer_suggestHandle == other.ngpPlayer_suggestHandle
            }
        }

        override fun hashCode(): Int {
            return ngpPlayer_suggestHandle.hashCode()
        }

        override fun toString(): String {
            return ("Data(ngpPlayer_suggestHandle=" + ngpPlayer_suggestHandle + ")")
        }

    }

    /**
     * Throttled branch; it has the same single message field as the pool-exhausted branch, but as
     * a separate class its equals never matches an instance of that branch.
     */
    class OnNGPPlayer_SuggestHandleThottledError internal constructor(val message: String) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is OnNGPPlayer_SuggestHandleThottledError) {
                false
            } else {
                message == other.message
            }
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return ("OnNGPPlayer_SuggestHandleThottledError(message=" + message + ")")
        }

    }

    /**
     * Success branch: the suggested handle, and nextAvailableAfterMillis as an Int count of
     * milliseconds.
     */
    class OnNGPPlayer_SuggestedHandle internal constructor(val handle: String, val nextAvailableAfterMillis: Int) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is OnNGPPlayer_SuggestedHandle) {
                false
            } else {
                if (handle != other.handle) {
                    false
                } else
                    nextAvailableAfterMillis == other.nextAvailableAfterMillis
            }
        }

        override fun hashCode(): Int {
            var result = handle.hashCode()
            // The Int is added as-is, since an Int's hash is its own value; with a handle hash of
            // 10 and 500 ms the result is 31*10+500 = 810.
            result = 31 * result + nextAvailableAfterMillis
            return result
        }

        override fun toString(): String {
            return ("OnNGPPlayer_SuggestedHandle(handle=" + handle + ", nextAvailableAfterMillis=" + nextAvailableAfterMillis + ")")
        }

    }

    companion object {
        fun query(): String {
            // One-line document: the non-null Boolean $prefetch is bound to the prefetch argument,
            // followed by __typename and three inline fragments, two of which select only message.
            return "mutation upiSuggestHandle(\$prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: \$prefetch) { __typename ... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } ... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } ... on NGPPlayer_SuggestHandleThottledError { message } } }"
        }
    }

}
