/*
 * Checks the profile flag every 100 ms. withTimeoutOrNull absorbs the timeout, so the function
 * returns normally whether or not the profile became ready.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits until [userAgent]'s current profile is ready to use, for at most ten seconds (a player who
 * is not signed in never becomes ready; the caller then finds no current player).
 */
suspend fun awaitUserReady(userAgent: UserAgent) {
    withTimeoutOrNull(10_000) {
        while (!userAgent.isProfileReadyToUse) delay(100)
    }
}
