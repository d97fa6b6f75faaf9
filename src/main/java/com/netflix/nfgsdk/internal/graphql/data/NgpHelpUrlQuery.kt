/*
 * Sends the ngpHelpUrl query and turns its JSON answer into a nullable help page URL.
 * serializeVariables writes the input object that the document's $input variable expects.
 * DataAdapter reads the response's data object key by key into Data and HelpUrl, skipping anything
 * it does not know. Its toJson writes the same two-level shape back out.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.HelpUrlVariables

/**
 * Asks the server for the game's help page (written from the menu's call, in the form of the
 * other operations): `ngpHelpUrl(input)` answers the page's `url`.
 */
data class NgpHelpUrlQuery(val input: HelpUrlVariables) : Query<NgpHelpUrlQuery.Data> {
    override fun id(): String = "NgpHelpUrl"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpHelpUrl"

    /**
     * gameId and metadata are always written. appVersion and sdkVersion appear only when they are
     * Present with a non-null value, so Absent leaves the key out entirely rather than sending
     * null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input").beginObject()
        writer.name("gameId").value(input.gameId)
        (input.appVersion as? Optional.Present)?.value?.let { writer.name("appVersion").value(it) }
        (input.sdkVersion as? Optional.Present)?.value?.let { writer.name("sdkVersion").value(it) }
        writer.name("metadata").value(input.metadata)
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val ngpHelpUrl: HelpUrl?) : Query.Data {
        fun helpUrl(): HelpUrl? = ngpHelpUrl
    }

    /**
     * The response key is url, but the value is stored as link, and url() returns it.
     */
    data class HelpUrl(val link: String?) {
        fun url(): String? = link
    }

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var helpUrl: HelpUrl? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Any other key, or an ngpHelpUrl that holds JSON null, falls to skipValue.
                // Data(null) therefore covers both an absent field and a null one.
                if (reader.nextName() == "ngpHelpUrl" && reader.peek() != JsonReader.Token.NULL) {
                    var url: String? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // Inside the object only url is kept. Other keys and a null url are
                        // skipped, which leaves url null.
                        if (reader.nextName() == "url" && reader.peek() != JsonReader.Token.NULL) url = reader.nextString()
                        else reader.skipValue()
                    }
                    reader.endObject()
                    helpUrl = HelpUrl(url)
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            return Data(helpUrl)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.beginObject().name("ngpHelpUrl")
            val help = value.ngpHelpUrl
            if (help == null) {
                writer.nullValue()
            } else {
                writer.beginObject().name("url")
                // A null link is written as an explicit null, giving {"ngpHelpUrl":{"url":null}}.
                help.link?.let { writer.value(it) } ?: writer.nullValue()
                writer.endObject()
            }
            writer.endObject()
        }
    }

    companion object {
        const val OPERATION_DOCUMENT =
            "query NgpHelpUrl(\$input: HelpUrlInput!) { ngpHelpUrl(input: \$input) { url } }"
    }
}
