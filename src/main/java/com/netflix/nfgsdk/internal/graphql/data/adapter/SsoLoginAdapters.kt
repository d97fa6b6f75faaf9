/*
 * Converts the SSO login mutation's response between JSON and its Kotlin model. Reading starts at
 * SsoLogin, which reads ngpSSOLogin through SsoLoginResult. That adapter reads __typename first
 * and uses it to decide whether to also run Success and Failure, each given the same reader after
 * reader.f(). Success reads account through Data, which ends in AccountFieldsAdapter.Fields;
 * Failure reads a SavePlayerHandleError cause and an optional LocalizedString through Value.
 * Object names do not match the model types, so go by each adapter's generic parameter; toJson
 * follows the same chain and writes inline and fragment fields with no key of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import p3.JsonReader
import p3.JsonWriter

// Response adapters for the ngpSSOLogin operation.
object SsoLoginAdapters {
  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account
  object Data: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account> {
    /**
     * Index 0 from selectName is __typename; the loop stops on any other result.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account {

      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.f()
      val accountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter.Fields.fromJson(reader, customScalarAdapters)

      // As in the guest-account Data adapter, this check follows the fragment read, so the
      // fragment is read even when __typename is absent.
      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account(
        __typename = __typename,
        accountFields = accountFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account
    ) {

      // The fragment's fields are written without a key right after __typename, inside whatever
      // object the caller has open.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter.Fields.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data
  object SsoLogin: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data> {
    val RESPONSE_NAMES = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data {

      // This local has the same simple name as the SsoLoginResult adapter object, so the adapter
      // below is named by its full path; a bare SsoLoginResult there would resolve to this
      // variable.
      var SsoLoginResult: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> SsoLoginResult = b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginAdapters.SsoLoginResult, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // ngpSSOLogin is not checked for null; a response without the key yields Data with a null
      // ngpSSOLogin.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data(
        ngpSSOLogin = SsoLoginResult
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data
    ) {

      writer.name("ngpSSOLogin")
      b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginAdapters.SsoLoginResult, true)).toJson(writer, customScalarAdapters, value.ngpSSOLogin)

    }
  }

  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString
  object Value: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString> {
    val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString {

      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // value stays null when the key is absent, and LocalizedString is built with that null,
      // since no check follows the loop.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString
    ) {

      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)

    }
  }

  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin
  object SsoLoginResult: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin> {
    /**
     * Only __typename is listed; the inline types' own fields are not matched here, and Success
     * and Failure read them afterwards from the same reader.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin {

      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other adapters, which pass a missing name to f_2.a, this one throws
      // IllegalStateException itself, since both type checks below take __typename as an argument.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var asSSOLoginResultSuccess: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess? = null
      // n_2.b gets the literal type name wrapped by n_2.f, customScalarAdapters.c and .d, and
      // __typename; Success runs only when this check passes.
      if (n_2.b(n_2.f("NGPSSOLoginSuccess"), customScalarAdapters.c, __typename, customScalarAdapters.d, null))
      {
        reader.f()
        asSSOLoginResultSuccess = Success.fromJson(reader, customScalarAdapters)
      }
      var asSSOLoginResultFailure: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure? = null
      // This check does not depend on the one above, so the model can hold none, one or both
      // parts; a __typename that passes neither check leaves both null.
      if (n_2.b(n_2.f("NGPSSOLoginFailure"), customScalarAdapters.c, __typename, customScalarAdapters.d, null))
      {
        reader.f()
        asSSOLoginResultFailure = Failure.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin(
        __typename = __typename,
        onNGPSSOLoginSuccess = asSSOLoginResultSuccess,
        onNGPSSOLoginFailure = asSSOLoginResultFailure
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin
    ) {

      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null inline part is written with no key after __typename, so its fields sit in
      // the same object; a null part writes nothing at all.
      if (value.onNGPSSOLoginSuccess != null) Success.toJson(writer, customScalarAdapters, value.onNGPSSOLoginSuccess)
      if (value.onNGPSSOLoginFailure != null) Failure.toJson(writer, customScalarAdapters, value.onNGPSSOLoginFailure)
    }
  }

  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess
  object Success: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
    val RESPONSE_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess {

      var account: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // account goes through b_2.c alone, without the b_2.b wrapping that the other nested
          // objects in these files use; toJson uses this same form.
          0 -> account = b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginAdapters.Data, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing account goes to f_2.a with its field name, the same way the fragment-reading
      // adapters handle a missing __typename.
      if (account == null) {
        com.apollographql.apollo.api.f_2.a(reader, "account")
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess(
        account = account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess
    ) {

      writer.name("account")
      b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginAdapters.Data, true).toJson(writer, customScalarAdapters, value.account)

    }
  }

  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure
  object Failure: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
    /**
     * selectName index 0 maps to cause and 1 to localizedString.
     */
    val RESPONSE_NAMES = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure {

      var cause: SavePlayerHandleError? = null
      var localizedString: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = com.netflix.nfgsdk.internal.graphql.data.type.d.SavePlayerHandleErrorAdapter.fromJson(reader, customScalarAdapters)
          // localizedString uses b_2.d(Value, false, 1, null) inside b_2.b, the same wrapping that
          // ParamsAdapter applies to type.d.Logger.
          1 -> localizedString = b_2.b(b_2.d(com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginAdapters.Value, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only cause is checked; a missing localizedString is left null and passed on.
      if (cause == null) {
        com.apollographql.apollo.api.f_2.a(reader, "cause")
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure(
        cause = cause,
        localizedString = localizedString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure
    ) {

      writer.name("cause")
      com.netflix.nfgsdk.internal.graphql.data.type.d.SavePlayerHandleErrorAdapter.toJson(writer, customScalarAdapters, value.cause)

      // The localizedString key is written even when the value is null, and the null is handed to
      // the b_2.b wrapping, as in fromJson.
      writer.name("localizedString")
      b_2.b(b_2.d(com.netflix.nfgsdk.internal.graphql.data.adapter.SsoLoginAdapters.Value, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedString)

    }
  }
}
