/*
 * Handles broadcast intents that drive headless account actions: login with email and password,
 * logout, profile switch and guest account creation. onReceive passes each intent to handleIntent,
 * which looks up the UserAgent from the platform, dispatches on the action and, for login, logout
 * and profile switch, broadcasts a completion intent carrying the caller's requestId. Login
 * registers an AccessListener with the player access API before calling the agent, polls it for up
 * to ten seconds and unregisters it afterwards. Its result is the player id the listener captured.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.SizeOption
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

internal object LoginCommands :
    CommandReceiver("nf_LoginCommands") {
    private suspend fun login(
        userAgent: UserAgent,
        email: String,
        password: String
    ): String? {
        // The listener is registered before loginUser so that an ACCESS_GAINED event raised during
        // the login call is not missed.
        val eventHandler = AccessListener()
        NetflixGames.getInstance().accessApi.registerEventHandler(eventHandler)
        val loginParams = LoginParams.Credentials(
            email, password,
            sizeOption = SizeOption.SIZE_64,
            headless = true,
            silent = true
        )
        val loginResult = userAgent.loginUser(loginParams)
        // On failure the handler is still unregistered, and the returned id is whatever the
        // listener caught, which stays null unless an access event arrived.
        return if (loginResult.status.isSucceeded) {
            Log.d(logTag, "Headless login user complete with ${loginResult.status}")
            Log.d(logTag, "Waiting for player access gained...")
            val timeout = 10000L
            try {
                // withTimeout throws after 10000 ms, which is about one hundred 100 ms polls; the
                // catch below logs it and falls through so the handler is still unregistered.
                withTimeout(timeout) {
                    // Poll until the event handler reports that player access was gained
                    while (!eventHandler.accessGained) {
                        delay(100)
                    }
                    Log.d(logTag, "Player access gained with playerId ${eventHandler.playerId}")
                }
            } catch (e: Exception) {
                Log.w(logTag, e, "Timed out after $timeout milliseconds waiting for player access gained")
            }
            NetflixGames.getInstance().accessApi.unregisterEventHandler(eventHandler)
            // Null here means access was never gained in time, or the event carried no current
            // player.
            eventHandler.playerId
        } else {
            NetflixGames.getInstance().accessApi.unregisterEventHandler(eventHandler)
            eventHandler.playerId
        }
    }

    private suspend fun handleIntent(context: Context, intent: Intent, platform: NetflixPlatform) {
        val requestId = intent.getStringExtra("requestId")
        // requireNotNull throws before the action is even checked, so every intent fails when no
        // UserAgent is available.
        val userAgent = requireNotNull(platform.agents.getAgent(UserAgent::class.java)) as UserAgent
        // Intents without an action are dropped with no completion broadcast.
        val action = intent.action ?: return
        when (action) {
            "com.netflixgames.HEADLESS_LOGIN" -> {
                // A missing email or password throws here, so no completion broadcast is sent.
                val email = intent.getStringExtra("email")!!
                val password = intent.getStringExtra("password")!!
                val ucid = login(userAgent, email, password)
                Log.d(logTag, "Headless login success: ${ucid != null}, sending broadcast")
                context.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN_COMPLETE").apply {
                    setPackage(context.packageName)
                    // Success depends only on having a player id, so a login that succeeded but
                    // never gained access within the timeout is reported as false.
                    putExtra("success", ucid != null)
                    putExtra("requestId", requestId)
                    putExtra("ucid", ucid)
                })
            }
            "com.netflixgames.HEADLESS_LOGOUT" -> {
                // The logout status is only logged; the completion broadcast carries just the
                // requestId.
                val status = userAgent.logoutUser()
                Log.d(logTag, "Headless logout ended with $status")
                context.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT_COMPLETE").apply {
                    putExtra("requestId", requestId)
                })
            }
            "com.netflixgames.HEADLESS_PROFILE_SWITCH" -> {
                val guid = intent.getStringExtra("profileGuid")
                val pin = intent.getStringExtra("profilePin")
                val selectProfileResult = userAgent.selectProfile(guid, pin)
                context.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE").apply {
                    setPackage(context.packageName)
                    // Any status code other than OK is reported as failure.
                    putExtra("success", selectProfileResult.status.statusCode == StatusCode.OK)
                    putExtra("requestId", requestId)
                    putExtra("ucid", selectProfileResult.profile?.ucid)
                })
            }
            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT" -> {
                // Reporting the outcome is left to GuestAccountCallback; this branch sends no
                // broadcast itself.
                val callback = GuestAccountCallback(userAgent, context)
                userAgent.signupCreateGuestAccount(callback)
            }
        }
    }

    override suspend fun onReceive(context: Context, platform: NetflixPlatform, intent: Intent) {
        handleIntent(context, intent, platform)
    }

    /**
     * Builds one filter per action, matching the branches handled in handleIntent.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflixgames.HEADLESS_LOGIN",
            "com.netflixgames.HEADLESS_LOGOUT",
            "com.netflixgames.HEADLESS_PROFILE_SWITCH",
            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"
        ).map { IntentFilter(it) }
    }

    /**
     * Login polls these fields, and both are set only from onPlayerAccessChanged.
     */
    class AccessListener : EventHandler {
        var playerId: String? = null
            private set

        var accessGained = false
            private set

        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            // Other event types are ignored, so accessGained never goes back to false, and a later
            // ACCESS_GAINED overwrites playerId.
            if (event.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
                accessGained = true
                playerId = event.current?.playerId
            }
        }

        override fun onPlayerTransfer(info: PlayerTransferInfo) = Unit
        override fun onNetflixUiShown() = Unit
        override fun onNetflixUiHidden() = Unit
    }
}
