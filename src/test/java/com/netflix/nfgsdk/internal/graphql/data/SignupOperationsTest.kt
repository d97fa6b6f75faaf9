/*
 * Exercises the sign-up, sign-in, guest-claim, token, support-link, enforcement and access-check
 * operations. Each test serializes an operation's variables through the variables helper and
 * compares the text. It then feeds hand-built reply JSON through parse, which runs the operation's
 * own response adapter and returns its Data. Two shared snippets supply the signupFlowState
 * members and a whole Account object, so several replies can splice them in. Union results are
 * checked by asserting that the branch matching __typename is filled and the others are null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthSupportMetadataKey
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason
import com.netflix.nfgsdk.internal.graphql.data.type.Snapshot
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Sign-up, sign-in and account: the operations write their variables and parse replies built from their documents. */
class SignupOperationsTest {
  /**
   * Returns the variables as one JSON object text. An operation with no variables still yields an
   * empty object, because the braces come from here and not from serializeVariables.
   */
  private fun variables(op: Operation<*>): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    return buffer.readUtf8()
  }

  /**
   * parseResponse reads the top-level data envelope with the operation's adapters. dataOrThrow
   * then returns the Data or throws instead of handing back null, so a reply that fails to parse
   * fails the test at this call.
   */
  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /**
   * Holds object members without braces, so it can only be spliced inside an object. Its mode
   * account uses owner o-1, unlike the o-2 in account, which lets a test tell which account was
   * read.
   */
  private val flowState = """"flowKey":"fk-1","mode":{"__typename":"NGPSignupMembershipActiveMode","account":{"ownerGuid":"o-1","isNonMember":false}}"""
  /**
   * A complete Account object with __typename, because the selections that embed it ask for
   * __typename before spreading accountFields. The empty profiles and null membershipStatus keep
   * it minimal.
   */
  private val account = """{"__typename":"Account","ownerGuid":"o-2","isNonMember":true,"profiles":[],"membershipStatus":null}"""

  /** `mutation NgpSignupAccountConfirm(...) { ngpSignupAccountConfirm(flowKey: $flowKey, fields: $fields) { __typename ...signupFlowState account { __typename ...accountFields } } }` */
  @Test
  fun accountConfirmWritesTheConsentsAndReadsTheFlowStateErrorAndAccount() {
    // The consents field is wrapped in Optional.Present, so it is written. The icon size enum is
    // written by its name, and the null locale is written as an explicit null, as the expected
    // text shows.
    val op = NgpSignupAccountConfirmMutation("fk-1",
        NGPSignupAccountConfirmInputFields(Optional.Present(listOf(ConsentInput("terms", true)))), PresenceInfo.SQUARE_64, null)
    assertEquals("""{"flowKey":"fk-1","fields":{"consents":[{"consentKey":"terms","accepted":true}]},"profileIconSize":"SQUARE_64","locale":null}""",
        variables(op))

    // The reply's top-level __typename is NGPSignupFlowState, and the flow-state members and the
    // error object sit beside account in the same object.
    val confirm = parse(op, """{"data":{"ngpSignupAccountConfirm":{"__typename":"NGPSignupFlowState",$flowState,""" +
        """"error":{"reason":"ACCOUNT_ALREADY_EXISTS","alert":null},"account":$account}}}""").ngpSignupAccountConfirm!!
    assertEquals("fk-1", confirm.signupFlowState.flowKey)
    assertEquals("NGPSignupMembershipActiveMode", confirm.signupFlowState.mode.__typename)
    // The reason string ACCOUNT_ALREADY_EXISTS is turned into the matching SignupErrorReason
    // constant rather than kept as text.
    assertEquals(SignupErrorReason.ACCOUNT_ALREADY_EXISTS, confirm.signupFlowState.error!!.reason)
    // The value o-2 proves this came from the account field, not from the o-1 account nested in
    // the flow state's mode.
    assertEquals("o-2", confirm.account!!.accountFields.ownerGuid)
  }

  /** `mutation NgpLogin(...) { ngpLogin(...) { __typename ... on LoginSuccess { account { ... } } ... on NGPSignupRequired { flowState { __typename ...signupFlowState } } } }` */
  @Test
  fun loginReadsTheAccountOnSuccessAndTheFlowStateWhenSignupIsRequired() {
    val op = NgpLoginMutation(LoginCredentials("u@example.com", "pw"), null, PresenceInfo.SQUARE_64, "en")
    val success = parse(op, """{"data":{"ngpLogin":{"__typename":"LoginSuccess","account":$account}}}""").ngpLogin!!
    assertEquals("o-2", success.onLoginSuccess!!.account.accountFields.ownerGuid)
    assertNull(success.onNGPSignupRequired)

    val required = parse(op, """{"data":{"ngpLogin":{"__typename":"NGPSignupRequired",""" +
        """"flowState":{"__typename":"NGPSignupFlowState",$flowState,"error":null}}}}""").ngpLogin!!
    // In the sign-up-required branch the flow state is nullable, hence the second !!, and this
    // reply sends error as null.
    assertEquals("fk-1", required.onNGPSignupRequired!!.flowState!!.signupFlowState.flowKey)
    assertNull(required.onLoginSuccess)
  }

  /** `mutation NgpPlayerClaimGuest($input: NGPPlayer_ClaimGuestInput!) { ngpplayer_claimGuest(input: $input) { __typename ... on NGPPlayer_ClaimGuestSuccess { message } ... on NGPPlayer_GuestPlayerNotFound { message } ... } }` */
  @Test
  fun claimGuestWritesTheGuestIdAndReadsOnlyTheBranchItsTypenameNames() {
    val op = PlayerClaimGuestMutation(NGPPlayer_ClaimGuestInput("g-1"))
    assertEquals("""{"input":{"guestPlayerId":"g-1"}}""", variables(op))
    // The JSON key is ngpplayer_claimGuest while the Kotlin property is ngpplayerClaimGuest. The
    // branch properties are onGuestPlayerNotFound and onClaimGuestSuccess rather than the full
    // typenames.
    val claim = parse(op, """{"data":{"ngpplayer_claimGuest":{"__typename":"NGPPlayer_GuestPlayerNotFound","message":"gone"}}}""").ngpplayerClaimGuest!!
    assertEquals("gone", claim.onGuestPlayerNotFound!!.message)
    assertNull(claim.onClaimGuestSuccess)
  }

  /** `mutation NgpRenewSSOToken($ssoToken: String!) { renewSSOToken(ssoToken: $ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }` */
  @Test
  fun renewSsoTokenWritesTheTokenAndReadsTheRenewedToken() {
    val op = NgpRenewSSOTokenMutation("sso-1")
    assertEquals("""{"ssoToken":"sso-1"}""", variables(op))
    val renewed = parse(op, """{"data":{"renewSSOToken":{"__typename":"SSOTokenRenewed","ssoToken":"sso-2"}}}""").renewSSOToken!!
    assertEquals("sso-2", renewed.onSSOTokenRenewed!!.ssoToken)
    assertNull(renewed.onSSOTokenNotRenewed)
  }

  /** `mutation NgpVendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename ... on NGPVendPlayerAuthorizationCodeSuccess { code } ... on NGPVendPlayerAuthorizationCodeError { description } } }` */
  @Test
  fun vendPlayerAuthorizationCodeReadsTheErrorDescription() {
    // This mutation takes no variables, and its result field is read without !!, so that property
    // is non-null.
    val vend = parse(NgpVendPlayerAuthorizationCodeMutation(), """{"data":{"ngpVendPlayerAuthorizationCode":""" +
        """{"__typename":"NGPVendPlayerAuthorizationCodeError","description":"not signed in"}}}""").ngpVendPlayerAuthorizationCode
    assertEquals("not signed in", vend.onNGPVendPlayerAuthorizationCodeError!!.description)
    assertNull(vend.onNGPVendPlayerAuthorizationCodeSuccess)
  }

  /** `mutation NgpRegistrationConfiguration($options: NGPSignupOptions!, $locale: String) { ngpSignupInit(options: $options) { __typename ...signupFlowState } }` */
  @Test
  fun registrationConfigurationWritesOnlyThePresentOptionsAndReadsTheFlowState() {
    val op = NgpRegistrationConfigurationMutation(NGPSignupOptions(locale = Optional.Present("fr"), storeCountry = Optional.Present(null)), "fr")
    // Only options wrapped in Optional.Present are written. Present(null) for storeCountry gives
    // an explicit null, while every option left at its default is omitted from the object.
    assertEquals("""{"options":{"locale":"fr","storeCountry":null},"locale":"fr"}""", variables(op))
    val init = parse(op, """{"data":{"ngpSignupInit":{"__typename":"NGPSignupFlowState",$flowState,"error":null}}}""").ngpSignupInit!!
    assertEquals("fk-1", init.signupFlowState.flowKey)
    assertNull(init.signupFlowState.error)
  }

  /** `mutation GrowthPlayerSupportUrl($contextInput: GrowthContextInput, $input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(contextInput: $contextInput, input: $input) { url } }` */
  @Test
  fun playerSupportUrlWritesTheInputFieldsWithMetadataAndReadsTheUrl() {
    val input = GrowthPlayerSupportUrlInput("g-1", sdkVersion = Optional.Present("5.0"),
        metadata = Optional.Present(listOf(Snapshot(GrowthSupportMetadataKey.FREE_SPACE, "12"))))
    val op = GrowthPlayerSupportUrlMutation(input)
    // contextInput was not passed to the constructor, yet it is written as null. The metadata key
    // enum is written by name, and the free-space value stays a string.
    assertEquals("""{"contextInput":null,"input":{"gameId":"g-1","sdkVersion":"5.0","metadata":[{"key":"FREE_SPACE","value":"12"}]}}""", variables(op))
    assertEquals("https://help.example/1", parse(op, """{"data":{"growthPlayerSupportUrl":{"url":"https://help.example/1"}}}""").growthPlayerSupportUrl!!.url)
  }

  /** `mutation NgpPlayerAcknowledgeEnforcement($enforcementId: ID!) { ngpPlayer_acknowledgeEnforcement(input: { enforcementId: $enforcementId } ) { __typename ... on NGPPlayer_AcknowledgeEnforcementSuccess { acknowledgedEnforcement { enforcementId } } ... } }` */
  @Test
  fun acknowledgeEnforcementWritesTheIdAndReadsTheAcknowledgedOne() {
    // The operation class takes the enforcement id as its only argument and writes it under
    // enforcementId.
    val op = CpuFrequencyMetricsCollectorInitializer("enf-1")
    assertEquals("""{"enforcementId":"enf-1"}""", variables(op))
    val ack = parse(op, """{"data":{"ngpPlayer_acknowledgeEnforcement":{"__typename":"NGPPlayer_AcknowledgeEnforcementSuccess",""" +
        """"acknowledgedEnforcement":{"enforcementId":"enf-1"}}}}""").ngpPlayer_acknowledgeEnforcement
    // The result field is read without !!, but acknowledgedEnforcement inside the success branch
    // is nullable.
    assertEquals("enf-1", ack.onNGPPlayer_AcknowledgeEnforcementSuccess!!.acknowledgedEnforcement!!.enforcementId)
    assertNull(ack.onNGPPlayer_AcknowledgeEnforcementError)
  }

  /** `mutation NgpCheckAccess($ngpToken: String, $gamerAccessToken: String, $gameplaySessionId: String) { ngpCheckAccess(...) { __typename ... on NGPAccess { ... limits { __typename ... on NGPLimits { ngpToken } ... } } ... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { ... } } } } }` */
  @Test
  fun checkAccessWritesTheTokensAndReadsGrantedLimitsAndADeniedSuspension() {
    val op = SystemMetrics("play-1", null, "session-1")
    // All three variables are written in declaration order, with the missing gamer access token as
    // an explicit null.
    assertEquals("""{"ngpToken":"play-1","gamerAccessToken":null,"gameplaySessionId":"session-1"}""", variables(op))

    val granted = parse(op, """{"data":{"ngpCheckAccess":{"__typename":"NGPAccess","ngpTokenExpirationEpoch":1.5E9,""" +
        """"renewedAccessToken":{"token":"play-2"},"limits":{"__typename":"NGPLimits","ngpToken":"play-2"}}}}""").ngpCheckAccess!!.onNGPAccess!!
    // Comparing one List<Any?> checks all three values at once. The epoch is parsed as the Double
    // 1.5E9, and both tokens are play-2.
    assertEquals(listOf<Any?>(1.5E9, "play-2", "play-2"),
        listOf(granted.ngpTokenExpirationEpoch, granted.renewedAccessToken!!.token, granted.limits.onNGPLimits!!.ngpToken))

    // A denied reply carries the action as a string and a player whose activeEnforcement is itself
    // polymorphic, so two levels of __typename dispatch happen in one parse.
    val denied = parse(op, """{"data":{"ngpCheckAccess":{"__typename":"NGPAccessDeniedError","action":"PROFILE_SUSPENDED",""" +
        """"localizedString":{"value":"suspended"},"player":{"activeEnforcement":{"__typename":"NGPEnforcement_Suspension",""" +
        """"enforcementId":"enf-1","restrictedUntil":"2027-01-01T00:00:00Z"}}}}}""").ngpCheckAccess!!
    assertNull(denied.onNGPAccess)
    val enforcement = denied.onNGPAccessDeniedError!!.player!!.activeEnforcement!!
    assertEquals(NetflixTraceEventTypeSample.PROFILE_SUSPENDED, denied.onNGPAccessDeniedError!!.action)
    // restrictedUntil comes back equal to the text sent. Because the suspension branch is filled,
    // the ban branch stays null.
    assertEquals("2027-01-01T00:00:00Z", enforcement.onNGPEnforcement_Suspension!!.restrictedUntil)
    assertNull(enforcement.onNGPEnforcement_Ban)
  }
}
