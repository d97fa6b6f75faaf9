/*
 * Converts the renewSSOToken result of NgpRenewSSOTokenMutation between JSON and its Data class.
 * Data wraps RenewSSOToken in obj(true) so that the object is buffered. RenewSSOToken reads
 * __typename first. For each inline fragment whose type matches, it rewinds and lets
 * OnSSOTokenRenewed or OnSSOTokenNotRenewed read the same object again. On write, the set
 * fragment's fields follow __typename inside that one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SsoTokenNotRenewedReason_ResponseAdapter

/**
 * Response adapters of NgpRenewSSOToken: `renewSSOToken(ssoToken: $ssoToken) { __typename
 * ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } }`.
 */
object RenewSSOTokenAdapters {
  object Data : Adapter<NgpRenewSSOTokenMutation.Data> {
    val RESPONSE_NAMES = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.Data {
      var renewSSOToken: NgpRenewSSOTokenMutation.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because RenewSSOToken calls rewind. nullable() lets the field be
          // JSON null, and an absent field leaves it null as well.
          0 -> renewSSOToken = RenewSSOToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRenewSSOTokenMutation.Data(renewSSOToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.Data) {
      writer.name("renewSSOToken")
      RenewSSOToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  /** Reads __typename, then the inline fragment its value names from the start of the same object. */
  object RenewSSOToken : Adapter<NgpRenewSSOTokenMutation.RenewSSOToken> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.RenewSSOToken {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fragment checks need __typename, so it is required here. missingField throws when it
      // is absent.
      val __typename = typename ?: missingField(reader, "__typename")
      var onSSOTokenRenewed: NgpRenewSSOTokenMutation.OnSSOTokenRenewed? = null
      // possibleTypes lists a single type, so this holds only when __typename is exactly
      // SSOTokenRenewed. Both checks always run, but no typename can satisfy both. An unknown
      // typename leaves both fragments null.
      if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each fragment read starts again from the first field, because the first pass may already
        // have consumed the field the fragment needs.
        reader.rewind()
        onSSOTokenRenewed = OnSSOTokenRenewed.fromJson(reader, customScalarAdapters)
      }
      var onSSOTokenNotRenewed: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed? = null
      // Example: __typename SSOTokenNotRenewed skips the block above and runs this one, which
      // gives onSSOTokenRenewed null and sets onSSOTokenNotRenewed.
      if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSSOTokenNotRenewed = OnSSOTokenNotRenewed.fromJson(reader, customScalarAdapters)
      }
      return NgpRenewSSOTokenMutation.RenewSSOToken(__typename, onSSOTokenRenewed, onSSOTokenNotRenewed)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each set fragment writes its fields straight after __typename with no name of its own,
      // which is the flat object that fromJson rewinds over.
      value.onSSOTokenRenewed?.let { OnSSOTokenRenewed.toJson(writer, customScalarAdapters, it) }
      value.onSSOTokenNotRenewed?.let { OnSSOTokenNotRenewed.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnSSOTokenRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenRenewed> {
    val RESPONSE_NAMES = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenRenewed {
      var ssoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ssoToken is required in this fragment. missingField throws if it is absent, which fails
      // the whole renewSSOToken parse.
      return NgpRenewSSOTokenMutation.OnSSOTokenRenewed(ssoToken ?: missingField(reader, "ssoToken"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object OnSSOTokenNotRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed> {
    val RESPONSE_NAMES = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed {
      var reason: com.netflix.nfgsdk.internal.graphql.data.type.SsoTokenNotRenewedReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason may be absent or JSON null, and either way it is left null with no error.
          0 -> reason = SsoTokenNotRenewedReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed(reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed) {
      writer.name("reason")
      // The reason name is always written, with JSON null when value.reason is null.
      SsoTokenNotRenewedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
