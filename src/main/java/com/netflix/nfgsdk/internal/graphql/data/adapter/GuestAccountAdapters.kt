/*
 * Converts the guest-account signup mutation's response between JSON and its Kotlin model, in both
 * directions. Reading starts at GuestAccount, which reads the ngpSignupGuestAccount key through
 * Account. Account reads __typename and account, the latter through Data, then reads the
 * SignupFlowState fragment. Data reads __typename and hands the rest to
 * AccountFieldsAdapter.Fields. The object names do not match the model types they handle, so go by
 * each adapter's generic parameter. toJson walks the same chain, and each fragment's fields are
 * written with no key of their own, straight into the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import p3.JsonReader
import p3.JsonWriter

// Response adapters for the ngpSignupGuestAccount operation.
object GuestAccountAdapters {
  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Account
  object Data: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Account> {
    /**
     * A name's position in this list is the index selectName returns, so 0 means __typename; any
     * other result ends the read loop below.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Account {

      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter gets this same reader right after reader.f(), so the account fields
      // come from the object whose __typename was just read; every fragment or inline-type read in
      // these files uses this f-then-adapter order.
      reader.f()
      val accountFields = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter.Fields.fromJson(reader, customScalarAdapters)

      // The __typename check runs only after the fragment read, so AccountFieldsAdapter.Fields is
      // invoked even when __typename is absent.
      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Account(
        __typename = __typename,
        accountFields = accountFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Account
    ) {

      // toJson writes only names and values and opens or closes no object, so the fragment's
      // fields, written without a key, land beside __typename in the same object.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter.Fields.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Data
  object GuestAccount: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Data> {
    val RESPONSE_NAMES = listOf("ngpSignupGuestAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Data {

      var ngpSignupGuestAccount: com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object is read through Account wrapped as b_2.b(b_2.c(Account, true));
          // toJson uses the identical wrapping, so a change to one should be made to both.
          0 -> ngpSignupGuestAccount = b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.GuestAccountAdapters.Account, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No null check comes before construction, so a response without ngpSignupGuestAccount
      // yields Data with a null field instead of going to f_2.a.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Data(
        ngpSignupGuestAccount = ngpSignupGuestAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Data
    ) {

      writer.name("ngpSignupGuestAccount")
      b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.GuestAccountAdapters.Account, true)).toJson(writer, customScalarAdapters, value.ngpSignupGuestAccount)

    }
  }

  // Adapter for com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount
  object Account: Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount> {
    /**
     * selectName index 0 maps to __typename and 1 to account; signupFlowState has no entry because
     * it comes from a fragment, not a key.
     */
    val RESPONSE_NAMES = listOf("__typename", "account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount {

      var __typename: String? = null
      var account: com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.Account? = null

      // This is filled only after the loop, by the fragment adapter, never from a key in
      // RESPONSE_NAMES.
      var _signupFlowState: SignupFlowState? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          // account is read through Data, the adapter whose generic type is the mutation's Account
          // model, again wrapped in b_2.b(b_2.c(..., true)).
          1 -> account = b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.GuestAccountAdapters.Data, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.f()
      _signupFlowState = com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)

      // Only __typename goes to f_2.a when missing; a missing account stays null and is passed to
      // the constructor as it is.
      if (__typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount(
        __typename = __typename,
        account = account,
        signupFlowState = _signupFlowState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation.NgpSignupGuestAccount
    ) {

      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("account")
      b_2.b(b_2.c(com.netflix.nfgsdk.internal.graphql.data.adapter.GuestAccountAdapters.Data, true)).toJson(writer, customScalarAdapters, value.account)
      // signupFlowState is written with no key after account, so its fields share one object with
      // __typename and account.
      com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
