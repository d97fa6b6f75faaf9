/*
 * Sends one string to the server's ngpProfileGuid field and reads back either a profile guid or an
 * error message, under the alias result. serializeVariables writes $query, and the server answers
 * the shape in OPERATION_DOCUMENT. The data object then flows down DataAdapter, ResultAdapter,
 * SuccessAdapter or ErrorAdapter, and ProfileAdapter, with each adapter reading one JSON level and
 * handing nested objects to the next. ProfileGuidQuerySelections gives the same tree in compiled
 * form. The document, the selections and every FIELD_NAMES list have to name the same keys, with
 * result standing in for ngpProfileGuid.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

/**
 * The profile a [query] names (a player's handle): its guid on success, else the error's message.
 * Written in the form of the generated operations: ProfileDataFetcher sends it.
 */
class ProfileGuidQuery(
    val query: String
) : Query<ProfileGuidQuery.Data> {
    /**
     * DataAdapter receives the whole data object. obj() opens and closes that object around it, so
     * DataAdapter only ever sees its result key.
     */
    override fun adapter(): Adapter<Data> = ProfileGuidQuery_ResponseAdapter.DataAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = "0d6f4f6e-5b0b-4d8e-9f3c-2f1a7c9b6a41"

    override fun name(): String = OPERATION_NAME

    /**
     * The root field is named data and is typed as the schema Query type.
     * ProfileGuidQuerySelections.root holds the aliased field and its argument, which have to
     * match OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(ProfileGuidQuerySelections.root)
        .build()

    /** The one variable, `$query: String!`. */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The key matches $query in the document. StringAdapter writes a non-null JSON string,
        // which is what String! requires. withDefaultValues changes nothing here, because this
        // single variable is always written.
        writer.name("query")
        StringAdapter.toJson(writer, customScalarAdapters, query)
    }

    /**
     * String equality is case-sensitive, so ProfileGuidQuery("abc") and ProfileGuidQuery("ABC")
     * are different queries with different hash codes.
     */
    override fun equals(other: Any?): Boolean = other is ProfileGuidQuery && query == other.query

    override fun hashCode(): Int = query.hashCode()

    override fun toString(): String = "ProfileGuidQuery(query=$query)"

    /**
     * result is read from the aliased key result, not from ngpProfileGuid. A missing or null
     * result key leaves result null.
     */
    data class Data(val result: Result?) : Query.Data

    /** One of [success] and [error] is set. */
    data class Result(val success: Success?, val error: Error?)

    /**
     * Both Success.profile and Profile.guid are nullable, so a success can still end without a
     * guid, and callers have to check each level.
     */
    data class Success(val profile: Profile?)

    data class Profile(val guid: String?)

    data class Error(val message: String?)

    companion object {
        const val OPERATION_NAME: String = "ProfileGuid"

        /**
         * The alias result: is what makes the response key result, which DataAdapter and the
         * compiled selections both rely on.
         */
        const val OPERATION_DOCUMENT: String =
            "query ProfileGuid(\$query: String!) { result: ngpProfileGuid(query: \$query) { success { profile { guid } } error { message } } }"
    }
}

/** Compiled selections of [ProfileGuidQuery], the same fields as its document. */
object ProfileGuidQuerySelections {
    /**
     * resultType and the other object types only carry a type name. No fields, interfaces or keys
     * are set on them.
     */
    private val resultType = ObjectType.Builder("NGPProfileGuidResult").build()

    private val profile = listOf(CompiledField.Builder("guid", StringType.type).build())

    private val success = listOf(
        CompiledField.Builder("profile", ObjectType.Builder("NGPProfile").build()).selections(profile).build()
    )

    private val error = listOf(CompiledField.Builder("message", StringType.type).build())

    /**
     * success and error are selected side by side with no type condition, so a response may hold
     * both, one, or neither, and ResultAdapter reads each key on its own.
     */
    private val result = listOf(
        CompiledField.Builder("success", ObjectType.Builder("NGPProfileGuidSuccess").build()).selections(success).build(),
        CompiledField.Builder("error", ObjectType.Builder("NGPProfileGuidError").build()).selections(error).build(),
    )

    /**
     * The field keeps its schema name and gets the alias result. Its query argument is bound to
     * the variable query, not to a literal, so its value comes from serializeVariables.
     */
    val root = listOf(
        CompiledField.Builder("ngpProfileGuid", resultType)
            .alias("result")
            .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("query").build()).value(CompiledVariable("query")).build()))
            .selections(result)
            .build()
    )
}

/** Reads and writes [ProfileGuidQuery]'s response. */
object ProfileGuidQuery_ResponseAdapter {
    object ProfileAdapter : Adapter<ProfileGuidQuery.Profile> {
        private val FIELD_NAMES = listOf("guid")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileGuidQuery.Profile {
            var guid: String? = null
            // selectName skips names that are not in FIELD_NAMES and returns -1 once the object
            // has no more fields, which ends the loop. A guid key that appears twice keeps its
            // last value.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing guid key and an explicit "guid": null both give Profile(null).
            return ProfileGuidQuery.Profile(guid)
        }

        /**
         * The guid key is always written, as null when guid is null, so writing a Profile that was
         * read without the key produces an explicit "guid": null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileGuidQuery.Profile) {
            writer.name("guid")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
        }
    }

    object SuccessAdapter : Adapter<ProfileGuidQuery.Success> {
        private val FIELD_NAMES = listOf("profile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileGuidQuery.Success {
            var profile: ProfileGuidQuery.Profile? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // nullable() turns a JSON null into a null profile. Otherwise obj() reads the
                    // nested object and hands its inside to ProfileAdapter.
                    0 -> profile = ProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileGuidQuery.Success(profile)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileGuidQuery.Success) {
            writer.name("profile")
            ProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
        }
    }

    object ErrorAdapter : Adapter<ProfileGuidQuery.Error> {
        private val FIELD_NAMES = listOf("message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileGuidQuery.Error {
            var message: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileGuidQuery.Error(message)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileGuidQuery.Error) {
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    object ResultAdapter : Adapter<ProfileGuidQuery.Result> {
        private val FIELD_NAMES = listOf("success", "error")

        /**
         * Each key is read independently. For example, {"success": {...}, "error": null} gives
         * Result(success, null), and an object with neither key gives Result(null, null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileGuidQuery.Result {
            var success: ProfileGuidQuery.Success? = null
            var error: ProfileGuidQuery.Error? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> success = SuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> error = ErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileGuidQuery.Result(success, error)
        }

        /**
         * Both keys are always written, success first and then error, with null written for a
         * member that is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileGuidQuery.Result) {
            writer.name("success")
            SuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.success)
            writer.name("error")
            ErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
        }
    }

    object DataAdapter : Adapter<ProfileGuidQuery.Data> {
        private val FIELD_NAMES = listOf("result")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileGuidQuery.Data {
            var result: ProfileGuidQuery.Result? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // Only the result key is read. Any other key at the top of data is skipped by
                    // selectName and ignored.
                    0 -> result = ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ProfileGuidQuery.Data(result)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileGuidQuery.Data) {
            writer.name("result")
            ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.result)
        }
    }
}
