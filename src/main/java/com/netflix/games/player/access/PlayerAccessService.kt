/*
 * The player access service's calls. Checks and requests that may reach the server are suspend
 * functions. Observers follow access results through a Flow. Handler and UI calls return at once,
 * with a NetflixResult where they can fail.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult
import kotlinx.coroutines.flow.Flow

/**
 * The SDK's player access service behind the game's [AccessApi] ([AccessClientImpl] hands each call
 * on to it); [PlayerAccessServiceImpl] implements it.
 */
interface PlayerAccessService {
    /**
     * Returns the result and also makes it available to observeCheckAccessResult.
     */
    suspend fun checkAccess(): CheckAccessResult

    suspend fun resetAccessResult()

    /**
     * Observers collect this Flow instead of calling checkAccess themselves.
     */
    fun observeCheckAccessResult(): Flow<CheckAccessResult>

    suspend fun requestPlayerAccess(showNetflixUi: Boolean): NetflixResult<PlayerAccessInfo>

    suspend fun getPlayerIdentity(): NetflixResult<String>

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    /**
     * Registered handlers receive the EventHandler callbacks until removeEventHandler is called.
     */
    fun addEventHandler(handler: EventHandler)

    fun removeEventHandler(handler: EventHandler)

    fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit>

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    fun showUpgradeMembership()
}
