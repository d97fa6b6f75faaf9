/*
 * Converts the preferred-language mutation's JSON response to and from its Kotlin model.
 * DataAdapter reads the single top-level field, which may be null, and hands its buffered object
 * to SavePreferredLanguageAdapter. That adapter requires __typename, then rewinds the buffer once
 * for each type condition that matches and delegates to the success, invalid-language or generic
 * error adapter. Each fromJson keeps reading until selectName returns anything other than 0 and
 * then builds its result. Each toJson writes field names and values only, leaving the enclosing
 * braces to the obj wrapper used by DataAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

object SavePreferredLanguageResponseAdapter {
    /**
     * Handles the root Data object. A JSON null for its only field gives a Data whose payload is
     * null, not a parse failure.
     */
    object DataAdapter : Adapter<SavePreferredLanguageMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_savePreferredLanguage")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SavePreferredLanguageMutation.Data {
            // Stays null if the field is absent or JSON null; unlike the required fields further
            // down, neither case is an error here.
            var ngpPlayer_savePreferredLanguage: SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage? = null
            while (true) {
                when (reader.selectName(SavePreferredLanguageResponseAdapter.DataAdapter.RESPONSE_NAMES)) {
                    0 -> {
                        // obj(true) buffers the whole nested object and opens and closes it around
                        // the call, which SavePreferredLanguageAdapter needs because it calls
                        // rewind; nullable() returns null for a JSON null without entering that
                        // adapter.
                        ngpPlayer_savePreferredLanguage = SavePreferredLanguageResponseAdapter.SavePreferredLanguageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    }
                    else -> return SavePreferredLanguageMutation.Data(
                        ngpPlayer_savePreferredLanguage = ngpPlayer_savePreferredLanguage)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SavePreferredLanguageMutation.Data,
        ) {
            writer.name("ngpPlayer_savePreferredLanguage")
            // Uses the same wrapper chain as reading, so a null payload is written as JSON null
            // and a present one inside its own braces.
            SavePreferredLanguageResponseAdapter.SavePreferredLanguageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, `value`.ngpPlayer_savePreferredLanguage)
        }
    }

    /**
     * Reads the payload whose concrete type is known only from __typename, and fills one fragment
     * field per matching type condition.
     */
    object SavePreferredLanguageAdapter : Adapter<SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage {
            // Required: without it no type condition can be evaluated.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(SavePreferredLanguageResponseAdapter.SavePreferredLanguageAdapter.RESPONSE_NAMES)) {
                    0 -> {
                        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> {
                        // The whole parse fails rather than returning a payload with every
                        // fragment null.
                        if (__typename == null) {
                            throw IllegalStateException("__typename was not found")
                        }
                        // The three type names differ, so at most one of these ends non-null; e.g.
                        // __typename "NGPPlayer_SavePreferredLanguageError" fills only the third
                        // and leaves the first two null.
                        var asNGPPlayer_SavePreferredLanguageSuccess: SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess? = null
                        var asNGPPlayer_PreferredLanguageInvalidError: SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError? = null
                        var asNGPPlayer_SavePreferredLanguageError: SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError? = null
                        // Each matching fragment re-reads the buffered object from the start
                        if (possibleTypes("NGPPlayer_SavePreferredLanguageSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
                                null)) {
                            // The loop above has already read to the end of the object, so without
                            // rewinding the success adapter would find no preferredLanguageForGame
                            // and fail.
                            reader.rewind()
                            asNGPPlayer_SavePreferredLanguageSuccess =
                                    SavePreferredLanguageResponseAdapter.SaveSuccessAdapter.fromJson(reader, customScalarAdapters)
                        }
                        // Checked independently of the success case rather than as an else branch;
                        // the result is the same because the names are distinct.
                        if (possibleTypes("NGPPlayer_PreferredLanguageInvalidError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
                                null)) {
                            reader.rewind()
                            asNGPPlayer_PreferredLanguageInvalidError =
                                    SavePreferredLanguageResponseAdapter.InvalidLanguageErrorAdapter.fromJson(reader, customScalarAdapters)
                        }
                        // Runs last, but since only the matching condition reads the buffer, the
                        // order of these three checks does not change the result.
                        if (possibleTypes("NGPPlayer_SavePreferredLanguageError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers,
                                null)) {
                            reader.rewind()
                            asNGPPlayer_SavePreferredLanguageError =
                                    SavePreferredLanguageResponseAdapter.SaveErrorAdapter.fromJson(reader, customScalarAdapters)
                        }
                        // __typename is non-null after the check above. A type name that matches
                        // none of the three conditions still returns normally, with every fragment
                        // field null.
                        return SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage(__typename = __typename,
                                onNGPPlayer_SavePreferredLanguageSuccess =
                                        asNGPPlayer_SavePreferredLanguageSuccess,
                                onNGPPlayer_PreferredLanguageInvalidError =
                                        asNGPPlayer_PreferredLanguageInvalidError,
                                onNGPPlayer_SavePreferredLanguageError =
                                        asNGPPlayer_SavePreferredLanguageError)
                    }
                }
            }
        }

        /**
         * Fragment fields are flattened into the same object right after __typename, matching how
         * fromJson reads them from one buffered object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SavePreferredLanguageMutation.NgpPlayer_savePreferredLanguage,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
            if (`value`.onNGPPlayer_SavePreferredLanguageSuccess != null) {
                SavePreferredLanguageResponseAdapter.SaveSuccessAdapter.toJson(writer, customScalarAdapters, `value`.onNGPPlayer_SavePreferredLanguageSuccess)
            }
            if (`value`.onNGPPlayer_PreferredLanguageInvalidError != null) {
                SavePreferredLanguageResponseAdapter.InvalidLanguageErrorAdapter.toJson(writer, customScalarAdapters, `value`.onNGPPlayer_PreferredLanguageInvalidError)
            }
            if (`value`.onNGPPlayer_SavePreferredLanguageError != null) {
                SavePreferredLanguageResponseAdapter.SaveErrorAdapter.toJson(writer, customScalarAdapters, `value`.onNGPPlayer_SavePreferredLanguageError)
            }
        }
    }

    /**
     * Reads the success fragment from the rewound buffer; preferredLanguageForGame is required
     * here.
     */
    object SaveSuccessAdapter : Adapter<SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess> {
        val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess {
            // An absent field leaves this null and reaches missingField below, which fails the
            // parse instead of building a partial fragment.
            var preferredLanguageForGame: String? = null
            while (true) {
                when (reader.selectName(SavePreferredLanguageResponseAdapter.SaveSuccessAdapter.RESPONSE_NAMES)) {
                    0 -> {
                        preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> return SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess(
                        preferredLanguageForGame = preferredLanguageForGame ?: missingField(reader, "preferredLanguageForGame"))
                }
            }
        }

        /**
         * Writes only the field, into the object the caller has already opened.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageSuccess,
        ) {
            writer.name("preferredLanguageForGame")
            StringAdapter.toJson(writer, customScalarAdapters, `value`.preferredLanguageForGame)
        }
    }

    /**
     * description is optional: NullableStringAdapter accepts JSON null, and an absent field also
     * leaves it null, so this adapter never fails for a missing description.
     */
    object SaveErrorAdapter : Adapter<SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError> {
        val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError {
            // Any field other than description is not stored here.
            var description: String? = null
            while (true) {
                when (reader.selectName(SavePreferredLanguageResponseAdapter.SaveErrorAdapter.RESPONSE_NAMES)) {
                    0 -> {
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> return SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError(description = description)
                }
            }
        }

        /**
         * A null description is written as an explicit JSON null rather than being omitted.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SavePreferredLanguageMutation.OnNGPPlayer_SavePreferredLanguageError,
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.description)
        }
    }

    /**
     * Same shape as SaveErrorAdapter, but bound to the invalid-language type, so callers tell the
     * two error cases apart by which fragment field is set, not by their contents.
     */
    object InvalidLanguageErrorAdapter : Adapter<SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError> {
        val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError {
            // Null both when the field is absent and when it is JSON null; the two cases are not
            // distinguished.
            var description: String? = null
            while (true) {
                when (reader.selectName(SavePreferredLanguageResponseAdapter.InvalidLanguageErrorAdapter.RESPONSE_NAMES)) {
                    0 -> {
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> return SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError(description = description)
                }
            }
        }

        /**
         * Writes into the payload object after __typename; a null description becomes an explicit
         * JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SavePreferredLanguageMutation.OnNGPPlayer_PreferredLanguageInvalidError,
        ) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.description)
        }
    }
}
