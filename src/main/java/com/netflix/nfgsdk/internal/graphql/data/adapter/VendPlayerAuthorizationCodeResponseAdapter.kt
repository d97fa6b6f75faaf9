/*
 * Converts the JSON response of the NgpVendPlayerAuthorizationCode mutation to and from its Kotlin
 * model. VendPlayerAuthorizationCodeAdapter reads the required root field through a buffered
 * wrapper and passes it to NgpVendPlayerAuthorizationCodeAdapter. That adapter reads __typename
 * first, then rewinds the buffered object and reads it again with the success adapter, the error
 * adapter, or neither, depending on which type matches. On success the code is required and its
 * absence throws, while the error's description may be null. Writing emits __typename and then the
 * fields of whichever outcome is set.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError as NgpVendPlayerAuthorizationCodeError
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess as NgpVendPlayerAuthorizationCodeSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.Data as VendPlayerAuthorizationCode
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Response adapters for the vend player authorization code mutation.
 */
public object VendPlayerAuthorizationCodeResponseAdapter {
  public object VendPlayerAuthorizationCodeAdapter : Adapter<VendPlayerAuthorizationCode> {
    /**
     * selectName returns 0 for this single name, and any other result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpVendPlayerAuthorizationCode")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationCode {
      var ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens, closes and buffers the nested object, so the adapter below can rewind
          // it and read it more than once.
          0 -> ngpVendPlayerAuthorizationCode =
              NgpVendPlayerAuthorizationCodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the root field was never read, missingField throws and names it, so the model always
      // carries this field.
      return VendPlayerAuthorizationCode(
        ngpVendPlayerAuthorizationCode = ngpVendPlayerAuthorizationCode ?: missingField(reader, "ngpVendPlayerAuthorizationCode")
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VendPlayerAuthorizationCode
    ) {
      writer.name("ngpVendPlayerAuthorizationCode")
      // The buffered wrapper writes the braces, and the inner adapter writes __typename plus the
      // fields of whichever outcome is present.
      NgpVendPlayerAuthorizationCodeAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpVendPlayerAuthorizationCode)
    }
  }

  public object NgpVendPlayerAuthorizationCodeAdapter :
      Adapter<NgpVendPlayerAuthorizationCode> {
    /**
     * Only __typename is picked out in the first pass. The outcome adapters read their own keys
     * after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): NgpVendPlayerAuthorizationCode {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response object without __typename cannot be matched to an outcome, so parsing fails
      // here with IllegalStateException.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")

      var ngpVendPlayerAuthorizationCodeSuccess: NgpVendPlayerAuthorizationCodeSuccess? =
          null
      // For example, __typename NGPVendPlayerAuthorizationCodeError makes this check false and the
      // next one true, so only the error part is filled.
      if (possibleTypes("NGPVendPlayerAuthorizationCodeSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind returns to the start of the buffered object, so the code key is found even if
        // it appeared before __typename.
        reader.rewind()
        ngpVendPlayerAuthorizationCodeSuccess = NgpVendPlayerAuthorizationCodeSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      var ngpVendPlayerAuthorizationCodeError: NgpVendPlayerAuthorizationCodeError? =
          null
      if (possibleTypes("NGPVendPlayerAuthorizationCodeError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ngpVendPlayerAuthorizationCodeError = NgpVendPlayerAuthorizationCodeErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // At most one outcome can match a single __typename. An unrecognised type name leaves both
      // outcomes null and still returns a value.
      return NgpVendPlayerAuthorizationCode(
        __typename = __typename,
        onNGPVendPlayerAuthorizationCodeSuccess = ngpVendPlayerAuthorizationCodeSuccess,
        onNGPVendPlayerAuthorizationCodeError = ngpVendPlayerAuthorizationCodeError
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpVendPlayerAuthorizationCode
    ) {
      // Outcome fields are written inline in this object, with no key of their own, which matches
      // the way fromJson reads them back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPVendPlayerAuthorizationCodeSuccess != null) {
        NgpVendPlayerAuthorizationCodeSuccessAdapter.toJson(writer, customScalarAdapters,
            value.onNGPVendPlayerAuthorizationCodeSuccess)
      }

      if (value.onNGPVendPlayerAuthorizationCodeError != null) {
        NgpVendPlayerAuthorizationCodeErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPVendPlayerAuthorizationCodeError)
      }
    }
  }

  public object NgpVendPlayerAuthorizationCodeSuccessAdapter :
      Adapter<NgpVendPlayerAuthorizationCodeSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("code")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): NgpVendPlayerAuthorizationCodeSuccess {
      var code: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code is read with the non-null StringAdapter, unlike the nullable description in
          // the error adapter.
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A success object without a code key makes missingField throw, so a success value always
      // holds a code.
      return NgpVendPlayerAuthorizationCodeSuccess(
        code = code ?: missingField(reader, "code")
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpVendPlayerAuthorizationCodeSuccess
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  public object NgpVendPlayerAuthorizationCodeErrorAdapter :
      Adapter<NgpVendPlayerAuthorizationCodeError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): NgpVendPlayerAuthorizationCodeError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description may be absent or null. Either way the error outcome still builds, with
          // description set to null.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpVendPlayerAuthorizationCodeError(
        description = description
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpVendPlayerAuthorizationCodeError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
