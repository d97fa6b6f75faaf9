/*
 * Notifies every listener in the agent's snapshot of a changed handle (null when the result
 * carries none) or that the current profile is ready.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

internal fun notifyHandleChanged(agent: UserAgentImpl, handleResult: SetHandleRequest.Result) =
    agent.snapshot.forEach {
        it.onHandleChanged(handleResult.playerHandle()?.handle)
    }

internal fun notifyCurrentProfileReady(agent: UserAgentImpl) =
    agent.snapshot.forEach { it.onCurrentProfileReadyToUse() }
