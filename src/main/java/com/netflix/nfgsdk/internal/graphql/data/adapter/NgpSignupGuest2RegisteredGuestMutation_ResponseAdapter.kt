/*
 * Converts the response of NgpSignupGuest2RegisteredGuestMutation between JSON and its Data class.
 * Data reads its single field through NgpNonRegisteredGuestToRegisteredGuest.obj(true), which
 * buffers the nested object so the inner adapter can rewind it. The inner adapter takes __typename
 * in a first pass, then rewinds and passes the whole object to SignupFlowStateAdapter. Writing
 * follows the same path: the fragment fields go into the object that already holds __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter

/**
 * Response adapters of NgpSignupGuest2RegisteredGuest:
 * `ngpNonRegisteredGuestToRegisteredGuest(...) { __typename ...signupFlowState }`.
 */
object NgpSignupGuest2RegisteredGuestMutation_ResponseAdapter {
  object Data : Adapter<NgpSignupGuest2RegisteredGuestMutation.Data> {
    val RESPONSE_NAMES = listOf("ngpNonRegisteredGuestToRegisteredGuest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupGuest2RegisteredGuestMutation.Data {
      var result: NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for this field. A response with no such field also
          // leaves result null, so Data(null) comes back with no error in both cases.
          0 -> result = NgpNonRegisteredGuestToRegisteredGuest.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpSignupGuest2RegisteredGuestMutation.Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupGuest2RegisteredGuestMutation.Data) {
      writer.name("ngpNonRegisteredGuestToRegisteredGuest")
      // The name is always written, and a null value comes out as JSON null through nullable().
      NgpNonRegisteredGuestToRegisteredGuest.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpNonRegisteredGuestToRegisteredGuest)
    }
  }

  /** __typename, then the signupFlowState fragment read again from the start of the same object. */
  object NgpNonRegisteredGuestToRegisteredGuest : Adapter<NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind goes back to the first field of this object. It works only because Data wraps this
      // adapter in obj(true), which buffers the object in memory.
      reader.rewind()
      // SignupFlowStateAdapter reads from the first field again, so it sees every field of the
      // object wherever it sits relative to __typename.
      val signupFlowState = SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // typename is checked only here, after the fragment has been read, so a fragment parse error
      // surfaces before a missing __typename does. missingField throws and never returns.
      return NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest(
        typename ?: missingField(reader, "__typename"), signupFlowState)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter is called with no name of its own, so its output lands in the same
      // object right after __typename, the flat layout that fromJson reads back.
      SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
