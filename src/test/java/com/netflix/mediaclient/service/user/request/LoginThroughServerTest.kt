/*
 * Signs in with email and password through LoginRequest against GameServer, and follows the signup
 * flow a former member is sent into. Current member A1 signs in directly and becomes the server's
 * signed-in account; a wrong password leaves nobody signed in. For a former member, added per test
 * by formerMember(), login returns a signup flow key. That flow must be walked in order: the
 * returning-account continue step, then the account confirm step with a terms consent. Navigating
 * back returns the flow to the earlier step. The helpers turn callback requests into suspending
 * calls with CompletableDeferred.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.requests.SignupAccountConfirmRequest
import com.netflix.mediaclient.service.user.requests.SignupReturningAccountContinueRequest
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Password sign-in (NgpLogin) on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var graphQl: GraphQLClient

    @Before
    fun start() {
        // A1 is a current member with one profile, and its login uses the password "secret".
        server = GameServer.startAsEndpoint().apply {
            addAccount("A1", "CURRENT_MEMBER")
            addProfile("A1", "A1", "Ada", "player-1", null, "en")
            addLogin("ada@example.com", "secret", "A1")
        }
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()), emptyList())
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        graphQl = platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    @Test
    fun theRightPasswordSignsTheAccountIn() = runBlocking {
        val result = LoginRequest(graphQl, LoginParams.NativeLoginParams("ada@example.com", "secret"), "en").login()

        assertEquals(StatusCode.OK, result.status.statusCode)
        assertEquals("A1", result.accountData!!.accountInfo().userGuid)
        assertEquals(listOf("A1"), result.accountData!!.profiles().map { it.profileGuid })
        // Checking the server as well confirms the login really signed A1 in, not only that the
        // client parsed an answer.
        assertEquals("A1", server.signedInAccount())
    }

    /**
     * The failure branch's message field name is a hidden string (NgpLoginOperationResponseAdapter's
     * LoginFailureAdapter), so the client cannot read the cause and reports an unknown error.
     */
    @Test
    fun aWrongPasswordIsRefused() = runBlocking {
        val result = LoginRequest(graphQl, LoginParams.NativeLoginParams("ada@example.com", "guess"), "en").login()

        assertEquals(StatusCode.UNKNOWN, result.status.statusCode)
        assertNull(result.accountData)
        // The refused login leaves the server with no signed-in account.
        assertNull(server.signedInAccount())
    }

    @Test
    fun acceptingTheTermsLeavesAFormerMemberToFinishSigningUpOnTheWebWithoutAMembership() = runBlocking {
        // formerMember() seeds account B1 only in the tests that need it, so the other tests see
        // A1's login alone.
        val params = formerMember()
        // A former member's login gives no account but a signup flow; the mode's __typename names
        // the step the flow is on.
        val flow = LoginRequest(graphQl, params, "en").login().signupRequired!!
        assertEquals("NGPSignupReturningAccountMode", flow.mode.__typename)

        // The confirm step is reached only by continuing the returning-account step first; the
        // navigate-back test shows a confirm made before that fails.
        val confirmStep = continueReturningAccount(flow.flowKey)
        assertEquals("NGPSignupAccountConfirmMode", confirmStep.mode.__typename)
        // Accepting the terms moves the flow to the copy-link mode and marks the account as a
        // non-member.
        val confirmed = confirm(flow.flowKey, accepted = true) as SignupAccountConfirmRequest.Outcome.Success
        assertEquals("NGPSignupCopyLinkMode", confirmed.signupFlowState!!.mode.__typename)
        assertEquals(true, confirmed.accountFields!!.isNonMember)

        // A fresh login still gets no account data, since accepting the terms did not restore a
        // membership.
        assertNull(LoginRequest(graphQl, params, "en").login().accountData)
    }

    @Test
    fun withoutTheTermsTheMembershipDoesNotRestart() = runBlocking {
        val params = formerMember()
        val flow = LoginRequest(graphQl, params, "en").login().signupRequired!!
        continueReturningAccount(flow.flowKey)

        // With consent false, the confirm returns a Failure whose status is RESPONSE_PARSE_ERROR,
        // and the next login still yields no account.
        val refused = confirm(flow.flowKey, accepted = false)

        assertEquals(StatusCode.RESPONSE_PARSE_ERROR, (refused as SignupAccountConfirmRequest.Outcome.Failure).status.statusCode)
        assertNull(LoginRequest(graphQl, params, "en").login().accountData)
    }

    @Test
    fun afterGoingBackTheTermsWaitUntilTheFlowContinuesAgain() = runBlocking {
        val flow = LoginRequest(graphQl, formerMember(), "en").login().signupRequired!!
        continueReturningAccount(flow.flowKey)

        // The navigate-back request answers through a callback; the deferred carries the new flow
        // state, or makes await throw with the failure status.
        val back = CompletableDeferred<SignupFlowState>()
        NgpSignupNavigateBackRequest(ApplicationProvider.getApplicationContext(), graphQl, flow.flowKey, "en",
            object : UserAgent.NgpSignupStepCallback {
                override fun onSuccess(flowState: SignupFlowState) { back.complete(flowState) }
                override fun onFailure(status: Status, flowState: SignupFlowState?) { back.completeExceptionally(AssertionError("$status")) }
            }).collectMetrics()
        assertEquals("NGPSignupReturningAccountMode", back.await().mode.__typename)
        // After going back the flow is in the returning-account mode again, so a confirm at this
        // point fails.
        assertTrue(confirm(flow.flowKey, accepted = true) is SignupAccountConfirmRequest.Outcome.Failure)

        // Continuing again brings back the confirm step, and the same confirm now succeeds.
        continueReturningAccount(flow.flowKey)
        assertTrue(confirm(flow.flowKey, accepted = true) is SignupAccountConfirmRequest.Outcome.Success)
    }

    private fun formerMember(): LoginParams.NativeLoginParams {
        server.addAccount("B1", "FORMER_MEMBER")
        server.addProfile("B1", "B1", "Bo", "player-2", null, "en")
        server.addLogin("bo@example.com", "pw", "B1")
        return LoginParams.NativeLoginParams("bo@example.com", "pw")
    }

    /**
     * Suspends until the continue request's listener fires; onFailure turns the status into an
     * AssertionError thrown from await.
     */
    private suspend fun continueReturningAccount(flowKey: String): SignupFlowState {
        val continued = CompletableDeferred<SignupFlowState>()
        SignupReturningAccountContinueRequest(ApplicationProvider.getApplicationContext(), graphQl, flowKey, "en",
            object : SignupReturningAccountContinueRequest.Listener {
                override fun onSuccess(state: SignupFlowState) { continued.complete(state) }
                override fun onFailure(status: Status, data: SignupFlowState?) { continued.completeExceptionally(AssertionError("$status")) }
            }).fetch()
        return continued.await()
    }

    /**
     * Sends a single "terms" consent with the given answer; Optional.Present marks the consent
     * list as set rather than absent.
     */
    private suspend fun confirm(flowKey: String, accepted: Boolean) =
        SignupAccountConfirmRequest(ApplicationProvider.getApplicationContext(), graphQl, flowKey, "en",
            NGPSignupAccountConfirmInputFields(Optional.Present(listOf(ConsentInput("terms", accepted))))).execute()
}
