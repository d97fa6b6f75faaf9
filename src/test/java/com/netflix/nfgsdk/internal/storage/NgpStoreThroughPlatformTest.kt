/*
 * Exercises the store that games on a device share through the game's content provider: blobs are
 * written and read through app.contentResolver at content URIs, as another game would. Each test
 * starts a process with start (FreshProcess.start, then the first NetflixGames.instance access),
 * signs in with the headless login broadcast where needed, and waits by pumping the main looper
 * with a 20-second limit. onIo runs suspend calls on an IO coroutine while the test thread keeps
 * pumping, so work that needs the main thread can finish.
 */
package com.netflix.nfgsdk.internal.storage

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.PlayerAccessState
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.ConfigStore
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.requests.CreateSsoTokenRequest
import host.FreshProcess
import host.server.GameServer
import host.server.PushServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store the games on a device share, through the game's provider as another game reaches it. */
@RunWith(RobolectricTestRunner::class)
class NgpStoreThroughPlatformTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One account with one profile and one login; both the SSO test and signIn rely on it.
     */
    private val server = GameServer.startAsEndpoint().apply {
        addAccount("A1", "CURRENT_MEMBER")
        addProfile("A1", "A1", "Ada", "player-1", null, "en")
        addLogin("ada@example.com", "secret", "A1")
    }
    private lateinit var platform: NetflixPlatform

    @After
    fun stop() {
        FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Waits by pumping rather than blocking, then returns the value; getCompleted rethrows the
     * exception if the block failed.
     */
    private fun <T> onIo(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        idleUntil { result.isCompleted }
        return result.getCompleted()
    }

    /** A new process of the game: the game's first call starts the platform. */
    private fun start() {
        platform = FreshProcess.start(app)
        NetflixGames.instance
        idleUntil { platform.isInitialized() }
    }

    /**
     * The blob's name is the last path segment of the provider URI.
     */
    private fun uri(blob: String) = Uri.parse("content://com.quavorio.ngpstore/$blob")

    /** Another game's write and read of a blob, through the provider. */
    private fun put(blob: String, value: String) = app.contentResolver.insert(uri(blob), ContentValues().apply { put("blob", value) })

    /**
     * Returns the first column of the first row, or null when the cursor is empty; the !! fails
     * the test if the query returns no cursor.
     */
    private fun blob(name: String): String? =
        app.contentResolver.query(uri(name), null, null, null, null)!!.use { if (it.moveToFirst()) it.getString(0) else null }

    /** The member signs in through the game's headless login command. */
    private fun signIn() {
        // The login runs asynchronously, so the wait is for UserAgent to report a logged-in user.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
        idleUntil { platform.agentRegistry.getAgent(UserAgent::class.java)!!.isUserLoggedIn() }
    }

    /**
     * The cast to AccessClientImpl reaches playerAccessChecker, and the call runs through onIo.
     */
    private fun checkAccess() = onIo { (NetflixGames.instance.accessApi as AccessClientImpl).playerAccessChecker().checkAccess() }.state

    @Test
    fun aMemberSignsInOnceWithTheSsoTokenAnotherGameLeftAndALogoutDeletesIt() {
        // The test's own call enables SSO: in the server's config and in the one the platform reads first.
        server.sdkConfig().getAsJsonObject("androidSdkConfig").addProperty("isSsoDisabled", false)
        ConfigStore(app).storeConfig(ConfigStore.DEFAULT_CONFIG.let { it.copy(androidSdkConfig = it.androidSdkConfig?.copy(isSsoDisabled = false)) })
        start()
        // The other game's member makes a token and leaves it in the store.
        server.signIn("A1")
        val token = onIo { CreateSsoTokenRequest(platform.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQl).execute() }.token!!
        server.signIn(null)
        put("ssoToken", token)

        // The token signs in account A1 up to the profile gate, and the server's token map is
        // empty afterwards.
        assertEquals(PlayerAccessState.SHOW_PROFILE_GATE, checkAccess())
        val userAgent = platform.agentRegistry.getAgent(UserAgent::class.java)!!
        assertEquals("A1", userAgent.accountGuid)
        assertEquals(emptyMap<String, String>(), server.ssoTokens())

        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT"))
        idleUntil { userAgent.userState == UserAgent.UserState.NotSignedIn }
        // Logging out deletes the token blob from the store.
        assertNull(blob("ssoToken"))
        // The spent token, left again, signs nobody in.
        put("ssoToken", token)
        // The same token, stored again, now leads to the login screen, and the user stays signed
        // out.
        assertEquals(PlayerAccessState.SHOW_LOGIN_SCREEN, checkAccess())
        assertEquals(UserAgent.UserState.NotSignedIn, userAgent.userState)
    }

    @Test
    fun theLastLogoutOutlastsARestart() {
        start()
        signIn()
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT"))
        // A logout writes a "logout" blob; the test waits until it can be read.
        idleUntil { blob("logout") != null }

        // A second start acts as a restart. read is asserted right after readLogoutStore, so the
        // test needs the callback to run before that call returns.
        start()
        var read: NgpStoreApi.LogoutStoreBlob? = null
        platform.agentRegistry.getNgpStoreApi().readLogoutStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob> {
            override fun isResponseValid(ngpStoreBlob: NgpStoreApi.LogoutStoreBlob?) = true
            override fun onNgpStoreReadDone(ngpStoreBlob: NgpStoreApi.LogoutStoreBlob?) { read = ngpStoreBlob }
        })
        assertEquals("A1", read!!.accountGuid)
        // The blob records the account and this game's package as its writer.
        assertEquals(app.packageName, read!!.getWriter())
    }

    @Test
    fun thePushWebsocketSendsTheDeviceIdTheGamesShareAsItsCookie() {
        val push = PushServer.startAsEndpoint(server)
        // The device id is stored as JSON before the first start, as another game would have left
        // it.
        put("deviceId", """{"deviceId":"device-7"}""")
        start()
        signIn()
        // A start after sign-in; the push websocket then sends the stored device id as its cookie.
        start()

        idleUntil { push.cookies().isNotEmpty() }
        assertEquals("nfvdid=device-7", push.cookies()[0])
        push.close()
    }
}
