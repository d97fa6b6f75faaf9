package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign-in: the token and PKCE operations parse replies built from their documents. */
class LoginOperationsTest {
  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /** `mutation NgpCreateSSOToken { createSSOToken }` */
  @Test
  fun createSsoTokenReadsTheToken() {
    assertEquals("sso-1", parse(NgpCreateSSOTokenMutation(), """{"data":{"createSSOToken":"sso-1"}}""").createSSOToken)
  }

  /** `mutation OAuth2PKCE { oAuth2PKCEInit { __typename ... on OAuth2PKCEInitOutcome { codeChallenge state authorize_url } } }` */
  @Test
  fun pkceInitReadsTheOutcomeFieldsBesideTypename() {
    val outcome = parse(OAuth2PKCEMutation(), """{"data":{"oAuth2PKCEInit":{"__typename":"OAuth2PKCEInitOutcome",""" +
        """"codeChallenge":"cc","state":"st","authorize_url":null}}}""").oAuth2PKCEInit.onOAuth2PKCEInitOutcome
    assertEquals(listOf("cc", "st", null), listOf(outcome.codeChallenge, outcome.state, outcome.authorize_url))
  }
}
