package com.netflix.games.sharing

import com.netflix.games.internal.Clock
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext

/** The clock the sharing service times a share modal with. */
internal val TimeProvider.Companion.Default: Clock
    get() = Clock

/** The platform context of the user agent, which reaches the SDK's screens. */
internal fun UserAgent.getGameServices(): PlatformClientContext = platformContext

/** The SDK's screens (SdkUiImpl), which open the share sheet. */
internal fun PlatformClientContext.getMetrics(): SdkUiApi = uiApi

/** Opens the share sheet for [config]; the modal's start time and id go on to its end event. */
internal fun SdkUiApi.showShareModal(config: ShareModalConfig, timestamp: Long, modalId: String) =
    showShareModal(config, startTime = timestamp, transactionId = modalId)
