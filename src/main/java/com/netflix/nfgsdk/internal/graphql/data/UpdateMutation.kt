/*
 * Sends one FriendUpdateInput as the mutation's only variable and turns the server's reply into a
 * Data → Result → Status tree. Apollo calls serializeVariables to write `input` as a JSON object,
 * sends OPERATION_DOCUMENT, and then parses the reply through adapter(), whose three nested
 * adapters each read one level of the response. The `result:` alias in the document is why
 * DataAdapter looks for the key "result" and not the server's field name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.FriendUpdateInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema

/**
 * The mutation that updates a profile's properties (`UpdatePropertiesRequest`): its answer is the
 * update's status, whether it went through. Written here in the generated operations' form from
 * its caller; the operation's name and document are chosen.
 */
class UpdateMutation(
    val input: FriendUpdateInput,
) : Mutation<UpdateMutation.Data> {
    /**
     * Root of the reply. result is null both when the server sends null for the aliased field and
     * when the key is absent.
     */
    data class Data(
        val result: Result?,
    ) : Mutation.Data

    data class Result(
        val status: Status,
    )

    data class Status(
        val success: Boolean?,
    )

    /**
     * The id is the operation name, not a hash of the document, so id() and name() return the same
     * string.
     */
    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * withDefaultValues is never consulted. The variables object is built only from the fields of
     * input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean) {
        writer.name("input")
        writer.beginObject()
        // Fields are written in this fixed order, and each is written only when it is
        // Optional.Present. So Present(null) and Absent reach the server differently: with name =
        // Present(null) and every other field Absent, the output is {"name": null}.
        for ((name, value) in listOf(
            "id" to input.id,
            "name" to input.name,
            "networkIdentity" to input.networkIdentity,
            "statusMessage" to input.statusMessage,
            "emailAddress" to input.emailAddress,
        )) {
            if (value is Optional.Present) {
                writer.name(name)
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            }
        }
        writer.endObject()
    }

    /**
     * The root field is built with an empty selection list, so it describes no fields beneath
     * "data".
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", LoggingSchema.mutationDefinition).selections(emptyList()).build()

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * Equality and hash rest on input alone, so two instances with equal inputs are
     * interchangeable as map keys.
     */
    override fun equals(other: Any?): Boolean = other is UpdateMutation && input == other.input

    override fun hashCode(): Int = input.hashCode()

    private object DataAdapter : Adapter<Data> {
        // selectName returns 0 for "result" and a negative value once no listed key remains, which
        // ends the loop. If the key is missing, result stays null; if it repeats, the last value
        // wins.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var result: Result? = null
            while (true) {
                when (reader.selectName(listOf("result"))) {
                    0 -> result = ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(result)
        }

        // The key is always written, so a null result comes out as "result": null.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("result")
            ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.result)
        }
    }

    private object ResultAdapter : Adapter<Result> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Result {
            var status: Status? = null
            while (true) {
                when (reader.selectName(listOf("status"))) {
                    0 -> status = StatusAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Result.status is non-null, so a result object without status fails here with
            // IllegalStateException("status is missing") and yields no partial Result.
            return Result(checkNotNull(status) { "status is missing" })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Result) {
            writer.name("status")
            StatusAdapter.obj().toJson(writer, customScalarAdapters, value.status)
        }
    }

    private object StatusAdapter : Adapter<Status> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Status {
            // success stays null both when the key is absent and when it is JSON null; callers
            // cannot tell the two apart.
            var success: Boolean? = null
            while (true) {
                when (reader.selectName(listOf("success"))) {
                    0 -> success = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Status(success)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Status) {
            writer.name("success")
            BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.success)
        }
    }

    companion object {
        const val OPERATION_NAME: String = "UpdateProfileProperties"

        /**
         * The document aliases updateProfileProperties as `result` and declares `$input` as
         * ProfilePropertiesInput!. That matches the single "input" name under which
         * serializeVariables writes the variables.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation UpdateProfileProperties(\$input: ProfilePropertiesInput!) { result: updateProfileProperties(input: \$input) { status { success } } }"
    }
}
