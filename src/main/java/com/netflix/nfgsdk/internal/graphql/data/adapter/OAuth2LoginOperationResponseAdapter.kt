/*
 * Converts the oAuth2Login mutation result between JSON and the OAuth2LoginOperation model.
 * DataAdapter reads oAuth2Login through OAuth2LoginAdapter, which reads __typename and then builds
 * the outcome through AccountResultAdapter. That adapter reads account through AccountAdapter,
 * which keeps __typename and hands the object to AccountFragmentResponseAdapter.Fields. Each
 * required field left unset goes to the same fallback call with its name, and each toJson writes
 * the same names in the same order as its fromJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation as OAuth2LoginOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter as AccountFragmentResponseAdapter
import p3.f_2
import p3.g_2

object OAuth2LoginOperationResponseAdapter {
  /**
   * Reads the outcome, whose only field, account, is required: if it never appears, the fallback
   * call runs with "account".
   */
  object AccountResultAdapter : Adapter<OAuth2LoginOperation.OnOAuth2LoginOutcome> {
    val RESPONSE_NAMES: List<String> = listOf(
      "account"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        OAuth2LoginOperation.OnOAuth2LoginOutcome {
      var account: OAuth2LoginOperation.Account? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // Case 0 matches the single entry in RESPONSE_NAMES; any other result ends the loop, and
          // a repeated account keeps the last one read.
          0 -> account = Adapters.c(AccountAdapter,
                true).fromJson(reader, customScalarAdapters) as OAuth2LoginOperation.Account?
          else -> break@loop
        }
      }
      return OAuth2LoginOperation.OnOAuth2LoginOutcome(
          account = account ?: com.apollographql.apollo.api.f_2.a(reader, "account")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OAuth2LoginOperation.OnOAuth2LoginOutcome
    ) {
      writer.name("account")
      Adapters.c(AccountAdapter, true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Reads the oAuth2Login object: __typename directly, then the outcome from the same object.
   */
  object OAuth2LoginAdapter : Adapter<OAuth2LoginOperation.OAuth2Login> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        OAuth2LoginOperation.OAuth2Login {
      var __typename: String? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The account part is read again from the start of the object.
      reader.f()
      // Runs whatever __typename holds, so onOAuth2LoginOutcome always comes from
      // AccountResultAdapter.
      val accountResult = AccountResultAdapter.fromJson(reader, customScalarAdapters)
      // The fallback for __typename runs only after the outcome is read, so a missing account is
      // hit first.
      return OAuth2LoginOperation.OAuth2Login(
          __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          onOAuth2LoginOutcome = accountResult
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OAuth2LoginOperation.OAuth2Login
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // The outcome fields go straight after __typename in the same object, with no name of their
      // own.
      AccountResultAdapter.toJson(writer, customScalarAdapters, value.onOAuth2LoginOutcome)
    }
  }

  /**
   * Reads an account: keeps __typename and takes every other field from the Fields fragment
   * adapter.
   */
  object AccountAdapter : Adapter<OAuth2LoginOperation.Account> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        OAuth2LoginOperation.Account {
      var __typename: String? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment is read again from the start of the object.
      reader.f()
      // The fragment adapter reads the whole object again, __typename included, and its result
      // becomes accountFields.
      val accountFragment = AccountFragmentResponseAdapter.Fields.fromJson(reader,
          customScalarAdapters)
      return OAuth2LoginOperation.Account(
          __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          accountFields = accountFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OAuth2LoginOperation.Account
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      AccountFragmentResponseAdapter.Fields.toJson(writer, customScalarAdapters,
          value.accountFields)
    }
  }

  /**
   * oAuth2Login is required, so a missing field reaches the fallback call instead of producing a
   * null Data field.
   */
  object DataAdapter : Adapter<OAuth2LoginOperation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "oAuth2Login"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        OAuth2LoginOperation.Data {
      var oAuth2Login: OAuth2LoginOperation.OAuth2Login? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> oAuth2Login = Adapters.c(OAuth2LoginAdapter, true).fromJson(reader,
              customScalarAdapters) as OAuth2LoginOperation.OAuth2Login?
          else -> break@loop
        }
      }
      return OAuth2LoginOperation.Data(
          oAuth2Login = oAuth2Login ?: com.apollographql.apollo.api.f_2.a(reader, "oAuth2Login")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OAuth2LoginOperation.Data
    ) {
      writer.name("oAuth2Login")
      // Written under the oAuth2Login name with the same wrapping of OAuth2LoginAdapter as in
      // fromJson.
      Adapters.c(OAuth2LoginAdapter, true).toJson(writer, customScalarAdapters, value.oAuth2Login)
    }
  }
}
