/*
 * Reads and writes the response data of the PKCE init operation. OAuth2PKCEInitDataAdapter takes
 * the root object and passes the nested oAuth2PKCEInit object to OAuth2PKCEInitAdapter. That
 * adapter reads __typename, rewinds the reader and hands the same object to PkceInitResultAdapter,
 * so the outcome fields sit beside __typename instead of being nested under a key of their own.
 * Writing mirrors this: the outcome fields are placed flat in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

public object OAuth2PKCEInitOperationAdapter {
  /**
   * Handles the root data object, whose only expected field is oAuth2PKCEInit.
   */
  public object OAuth2PKCEInitDataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.Data> {
    @JvmField
    public val fieldNames: List<String> = listOf(
      "oAuth2PKCEInit"
    )

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.Data {
      var oAuth2PKCEInit: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OAuth2PKCEInit? = null
      while (true) {
        // selectName gives the index of a matching name in fieldNames and skips names that are not
        // listed; when the object ends it gives a value outside the list, and the else branch ends
        // the loop.
        when (reader.selectName(fieldNames)) {
          // obj(true) opens and closes the nested object and buffers it, which
          // OAuth2PKCEInitAdapter needs because it rewinds within that object.
          0 -> oAuth2PKCEInit = OAuth2PKCEInitAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If oAuth2PKCEInit was never seen, or was JSON null, missingField throws instead of
      // building Data.
      return com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.Data(
          oAuth2PKCEInit ?: missingField(reader, "oAuth2PKCEInit")
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.Data,
    ) {
      writer.name("oAuth2PKCEInit")
      OAuth2PKCEInitAdapter.obj(true).toJson(writer, customScalarAdapters, value.oAuth2PKCEInit)
    }
  }

  /**
   * Reads the outcome fields of oAuth2PKCEInit. Only codeChallenge is required; state and
   * authorize_url become null when they are absent or null in the JSON.
   */
  public object PkceInitResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome> {
    @JvmField
    public val fieldNames: List<String> = listOf(
      "codeChallenge",
      "state",
      "authorize_url"
    )

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome {
      // If a field appears more than once, the later value overwrites the earlier one in these
      // locals.
      var codeChallenge: String? = null
      var state: String? = null
      var authorize_url: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> codeChallenge = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> authorize_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"__typename":"T","codeChallenge":"c"} gives an outcome with codeChallenge
      // "c" and a null state and authorize_url, while an object with no codeChallenge throws.
      return com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome(
        codeChallenge ?: missingField(reader, "codeChallenge"),
        state,
        authorize_url
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome,
    ) {
      writer.name("codeChallenge")
      StringAdapter.toJson(writer, customScalarAdapters, value.codeChallenge)

      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("authorize_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorize_url)
    }
  }

  /**
   * Reads and writes the oAuth2PKCEInit object. It takes two passes over the same buffered object,
   * so it only works when it is wrapped with obj(true), as OAuth2PKCEInitDataAdapter does.
   */
  public object OAuth2PKCEInitAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OAuth2PKCEInit> {
    @JvmField
    public val fieldNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OAuth2PKCEInit {
      // On the first pass only __typename is taken; codeChallenge and the other outcome fields are
      // skipped until the reader is rewound.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // the result fields are read from the same object
      reader.rewind()

      // The outcome adapter runs on every input and does not check __typename, so a missing
      // codeChallenge throws here even when __typename is present.
      val pkceInitResult = PkceInitResultAdapter.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OAuth2PKCEInit(
          __typename ?: missingField(reader, "__typename"),
          pkceInitResult
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation.OAuth2PKCEInit,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the outcome fields land in the same object as
      // __typename, matching the flat layout that fromJson reads.
      PkceInitResultAdapter.toJson(writer, customScalarAdapters, value.onOAuth2PKCEInitOutcome)
    }
  }
}
