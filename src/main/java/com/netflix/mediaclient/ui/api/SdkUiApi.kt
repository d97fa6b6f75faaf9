package com.netflix.mediaclient.ui.api

/**
 * The SDK UI as the platform sees it. Only the flows the user store starts are here; the others
 * join with the UI part (ui/impl/SdkUiImpl.kt implements them all).
 */
interface SdkUiApi {
    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)
}
