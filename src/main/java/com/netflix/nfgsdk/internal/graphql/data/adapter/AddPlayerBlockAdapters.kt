/*
 * Converts the add-player-block mutation response between JSON and its generated data classes, in
 * both directions. AddPlayerBlockAdapter reads the required top-level field and passes its object
 * to AddPlayerBlockResultAdapter. That adapter reads __typename first, then runs the adapter of
 * each result type whose condition matches over the same object. Callers tell success from the
 * three error kinds by which of the four typed fields is non-null. Writing follows the same
 * nesting in reverse, putting the fields of every non-null type into one object next to
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.Data as AddPlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.NgpPlayerPrivacy_addPlayerBlock as AddPlayerBlockResult
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess as AddPlayerBlockSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError as DuplicateError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError as NotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError as SelfError
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f

object AddPlayerBlockAdapters {
    @Suppress("UNCHECKED_CAST")
    object AddPlayerBlockAdapter : Adapter<AddPlayerBlock> {
        /**
         * Passed to the reader on each loop pass; only a result of 0 stores a value, and any other
         * result ends the loop.
         */
        val RESPONSE_NAMES = listOf("ngpPlayerPrivacy_addPlayerBlock")

        /**
         * If the loop ends without reading the result object, missingField throws instead of
         * returning a Data with a missing required field; if the field is read more than once, the
         * last read wins.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddPlayerBlock {
            var addPlayerBlock: AddPlayerBlockResult? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        // obj(true) is the buffered object wrapper, needed because
                        // AddPlayerBlockResultAdapter reads the same JSON object more than once:
                        // once for __typename and again for each matching type.
                        addPlayerBlock = AddPlayerBlockResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return AddPlayerBlock(
                ngpPlayerPrivacy_addPlayerBlock = addPlayerBlock ?: missingField(reader, "ngpPlayerPrivacy_addPlayerBlock")
            )
        }

        /**
         * Writes only the field name and then delegates to the same buffered result adapter; no
         * object is opened here, so the caller must frame the surrounding object.
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlock) {
            writer.name("ngpPlayerPrivacy_addPlayerBlock")
            AddPlayerBlockResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_addPlayerBlock)
        }
    }

    object AddPlayerBlockResultAdapter : Adapter<AddPlayerBlockResult> {
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Each type check below names one distinct type, so for a given __typename at most one of
         * the four typed fields ends up set. An unrecognised typename leaves all four null and
         * keeps only __typename.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockResult {
            var typename: String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // StringAdapter does not accept null, but this check still covers a __typename that
            // never appeared, throwing IllegalStateException instead of building a result with no
            // type.
            check(typename != null) { "__typename was not found" }
            // Each matching type resets the reader before its own fields are read
            var success: AddPlayerBlockSuccess? = null
            // evaluate is true when typename equals the type named here, with falseVariables and
            // deferredFragmentIdentifiers taken from customScalarAdapters. Example: for __typename
            // "NGPPlayerPrivacy_SelfPlayerBlockError" this test fails and only the next one
            // passes, so success stays null and selfError holds the description.
            if (possibleTypes("NGPPlayerPrivacy_AddPlayerBlockSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.f()
                success = AddPlayerBlockSuccessAdapter.fromJson(reader, customScalarAdapters)
            }

            var selfError: SelfError? = null
            if (possibleTypes("NGPPlayerPrivacy_SelfPlayerBlockError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.f()
                selfError = SelfErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var duplicateError: DuplicateError? = null
            if (possibleTypes("NGPPlayerPrivacy_DuplicatePlayerBlockError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.f()
                duplicateError = DuplicateErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            var notFoundError: NotFoundError? = null
            if (possibleTypes("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.f()
                notFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            return AddPlayerBlockResult(
                __typename = typename,
                onNGPPlayerPrivacy_AddPlayerBlockSuccess = success,
                onNGPPlayerPrivacy_SelfPlayerBlockError = selfError,
                onNGPPlayerPrivacy_DuplicatePlayerBlockError = duplicateError,
                onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError = notFoundError
            )
        }

        /**
         * Writes __typename first, then lets each non-null type adapter add its own fields to the
         * same object: a success adds blockedId and an error adds description. Null types write
         * nothing.
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockResult) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPPlayerPrivacy_AddPlayerBlockSuccess != null) {
                AddPlayerBlockSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_AddPlayerBlockSuccess)
            }
            if (value.onNGPPlayerPrivacy_SelfPlayerBlockError != null) {
                SelfErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_SelfPlayerBlockError)
            }
            if (value.onNGPPlayerPrivacy_DuplicatePlayerBlockError != null) {
                DuplicateErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_DuplicatePlayerBlockError)
            }
            if (value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError != null) {
                NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    object AddPlayerBlockSuccessAdapter : Adapter<AddPlayerBlockSuccess> {
        /**
         * blockedId is optional: NullableStringAdapter accepts a JSON null, and an absent field
         * also leaves it null because nothing checks for it after the loop.
         */
        val RESPONSE_NAMES = listOf("blockedId")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddPlayerBlockSuccess {
            var blockedId: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return AddPlayerBlockSuccess(
                blockedId = blockedId
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AddPlayerBlockSuccess) {
            writer.name("blockedId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
        }
    }

    /**
     * Has the same shape as the other two error adapters: one optional description, read and
     * written with NullableStringAdapter, with no check that the field was present.
     */
    @Suppress("UNCHECKED_CAST")
    object SelfErrorAdapter : Adapter<SelfError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SelfError {
            var description: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return SelfError(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SelfError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Reads the description of a duplicate-block result; a missing or null description yields null
     * rather than an error.
     */
    @Suppress("UNCHECKED_CAST")
    object DuplicateErrorAdapter : Adapter<DuplicateError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DuplicateError {
            var description: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return DuplicateError(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: DuplicateError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Reads the description of a not-found result; like the other error adapters, it keeps the
     * last value read at result 0 and never fails on a missing field.
     */
    @Suppress("UNCHECKED_CAST")
    object NotFoundErrorAdapter : Adapter<NotFoundError> {
        val RESPONSE_NAMES = listOf("description")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NotFoundError {
            var description: kotlin.String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> {
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            return NotFoundError(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: NotFoundError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
