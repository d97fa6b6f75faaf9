/*
 * Adapts a player-access source to the callback-based AccessApi. Calls that return a result launch
 * a coroutine in this scope, which uses Dispatchers.IO unless another context is passed, and then
 * switch to Dispatchers.Main to hand the result to the callback. Button and event-handler calls
 * pass straight through to the source on the caller's thread.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.client.ClientBase
import com.netflix.games.client.ClientSession
import com.netflix.games.player.access.PlayerAccessService as AccessSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class AccessClientImpl(
    val accessSource: AccessSource,
    override val clientSession: ClientSession,
    override val tag: String = "AccessClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ClientBase, AccessApi, CoroutineScope {

    private val mutex = Mutex()

    /**
     * Unlike the API methods, this one and resetLastPlayerAccess suspend in the caller's coroutine
     * rather than launching in this scope.
     */
    suspend fun checkPlayerAccess() {
        accessSource.checkAccess()
    }

    suspend fun resetLastPlayerAccess() {
        accessSource.resetAccessResult()
    }

    /**
     * This is the only method whose result goes through logIfError before it reaches the callback.
     */
    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        launch {
            val result = logIfError(accessSource.getPlayerIdentity())
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun registerEventHandler(eventHandler: EventHandler) {
        accessSource.addEventHandler(eventHandler)
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
        accessSource.removeEventHandler(eventHandler)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        accessSource.hideNetflixAccessButton(activity)
    }

    override fun showNetflixAccessButton(activity: Activity) {
        // With no location given, the button is placed at Location.TopRight.
        showNetflixAccessButton(activity, Location.TopRight)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        accessSource.showNetflixAccessButton(activity, location)
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        launch {
            // Passes false, while the deprecated showNetflixAccessUIIfNecessary passes true for
            // the same call.
            val result = accessSource.requestPlayerAccess(false)
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) {
        launch {
            val result = accessSource.showParentalGate()
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun presentUpgradeMembership() {
        // The whole call runs on the main dispatcher, not only a callback step, because there is
        // no result to hand back.
        launch(Dispatchers.Main) {
            accessSource.showUpgradeMembership()
        }
    }

    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) {
        launch {
            val result = accessSource.getPlayerTransferInfo()
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
    override fun showNetflixAccessUIIfNecessary() {
        launch {
            // The returned access info is dropped, since this overload takes no callback.
            accessSource.requestPlayerAccess(true)
        }
    }

    /**
     * Returns the same source instance this client wraps.
     */
    fun playerAccessChecker(): AccessSource = accessSource

    companion object

}
