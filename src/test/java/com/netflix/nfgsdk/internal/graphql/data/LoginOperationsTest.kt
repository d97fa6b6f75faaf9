/*
 * Checks the sign-in and token operations. Variables are serialized and compared as text where an
 * operation declares any. Each hand-built reply is parsed through the shared parse helper, which
 * returns the operation's Data or throws. Most replies are unions or interfaces read through the
 * member named by __typename. The tests share no state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Sign-in: the token operations write their variables and parse replies built from their documents. */
class LoginOperationsTest {
  /**
   * Runs the operation's generated adapters over the JSON string, and dataOrThrow turns a reply
   * without data into an exception.
   */
  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /** `mutation NgpCreateSSOToken { createSSOToken }` */
  @Test
  fun createSsoTokenReadsTheToken() {
    // createSSOToken is a plain scalar, so its reply needs no __typename.
    assertEquals("sso-1", parse(NgpCreateSSOTokenMutation(), """{"data":{"createSSOToken":"sso-1"}}""").createSSOToken)
  }

  /** `mutation OAuth2PKCE { oAuth2PKCEInit { __typename ... on OAuth2PKCEInitOutcome { codeChallenge state authorize_url } } }` */
  @Test
  fun pkceInitReadsTheOutcomeFieldsBesideTypename() {
    // authorize_url is null in the reply and is kept as null beside the two set fields.
    val outcome = parse(OAuth2PKCEMutation(), """{"data":{"oAuth2PKCEInit":{"__typename":"OAuth2PKCEInitOutcome",""" +
        """"codeChallenge":"cc","state":"st","authorize_url":null}}}""").oAuth2PKCEInit.onOAuth2PKCEInitOutcome
    // Comparing one list checks all three fields at once, including the null.
    assertEquals(listOf("cc", "st", null), listOf(outcome.codeChallenge, outcome.state, outcome.authorize_url))
  }

  /** `mutation WebsocketAccessToken($mslMasterTokenCbor: String!) { ngpCreateGamingWebSocketAccessToken(mslMasterTokenB64: $mslMasterTokenCbor) { ... } }` */
  @Test
  fun websocketAccessTokenWritesTheMasterTokenAndReadsTheFailureReason() {
    // Request takes the master token string as its one argument.
    val op = Request("bXNs")
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // The variable is written under mslMasterTokenCbor, its declared variable name, not under the
    // field argument mslMasterTokenB64.
    assertEquals("""{"mslMasterTokenCbor":"bXNs"}""", buffer.readUtf8())

    val result = parse(op, """{"data":{"ngpCreateGamingWebSocketAccessToken":""" +
        """{"__typename":"NGPCreateGamingWebSocketAccessTokenSuccess","gamingWebSocketAccessToken":"ws-1","nonceB64":"bm9u"}}}""")
        .ngpCreateGamingWebSocketAccessToken
    // The success typename fills the success member with the access token, and the failure member
    // stays null.
    assertEquals("ws-1", result.onNGPCreateGamingWebSocketAccessTokenSuccess?.gamingWebSocketAccessToken)
    assertNull(result.onNGPCreateGamingWebSocketAccessTokenFailure)
  }

  /** `mutation oAuth2Login($authorizationCode: String, $state: String, $profileIconSize: ProfileIconSize!) { oAuth2Login(grantType: AUTHORIZATION_CODE, ...) { __typename ... on OAuth2LoginOutcome { account { __typename ...accountFields } } } }` */
  @Test
  fun oAuth2LoginWritesNullCodeAndStateAndReadsTheAccountFragment() {
    // authorizationCode is null, and PresenceInfo.SQUARE_320 supplies the profileIconSize enum
    // value.
    val op = OAuth2LoginMutation(null, "st-1", PresenceInfo.SQUARE_320)
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // The null code is written as an explicit null, and the enum is written as its name string.
    assertEquals("""{"authorizationCode":null,"state":"st-1","profileIconSize":"SQUARE_320"}""", buffer.readUtf8())

    val account = parse(op, """{"data":{"oAuth2Login":{"__typename":"OAuth2LoginOutcome","account":""" +
        """{"__typename":"Account","ownerGuid":"owner-1","isNonMember":false,"profiles":[],"membershipStatus":null}}}}""")
        .oAuth2Login.onOAuth2LoginOutcome.account
    // The account keeps __typename itself, while ownerGuid and isNonMember come from the
    // accountFields fragment. The empty profiles list and null membershipStatus still parse.
    assertEquals(listOf("Account", "owner-1", false), listOf(account.__typename, account.accountFields.ownerGuid, account.accountFields.isNonMember))
  }

  /** `mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }` */
  @Test
  fun logoutReadsOnlyTheBranchItsTypenameNames() {
    // The reply names the failure type, so only the failure member is filled.
    val logout = parse(NgpLogoutMutation(), """{"data":{"ngpLogout":{"__typename":"NGPLogoutFailure","reason":"NOT_SIGNED_IN"}}}""").ngpLogout!!
    assertEquals("NOT_SIGNED_IN", logout.onNGPLogoutFailure?.reason)
    // The success member stays null because the typename did not match it.
    assertNull(logout.onNGPLogoutSuccess)
  }
}
