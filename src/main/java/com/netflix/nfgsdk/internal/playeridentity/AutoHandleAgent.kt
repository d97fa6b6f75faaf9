package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest

/**
 * Suggests handles to the current profile through the server's suggestions, and keeps the handles
 * it served ([AutoHandleStore]) until one is set. The user agent asks it for a handle after a
 * sign-in that sets one; the identity screen asks it for suggestions.
 */
class AutoHandleAgent(
    private val context: Context,
    private val userAgent: () -> UserAgent?,
    private val store: AutoHandleStore,
) : GameFeaturesAgent.AutoHandleAgent {

    /** A suggestion the player asked for. */
    suspend fun fetchSuggestedHandle(): SuggestHandleRequest.Result? = suggest(prefetch = false)

    /** A suggestion fetched ahead, for a profile that has no handle yet. */
    suspend fun prefetchedSuggestedHandle(): SuggestHandleRequest.Result? = suggest(prefetch = true)

    override suspend fun suggestHandle(): GameFeaturesAgent.SuggestedHandle? =
        prefetchedSuggestedHandle()?.handle?.let { handle -> object : GameFeaturesAgent.SuggestedHandle { override fun getHandle() = handle } }

    /** A handle that was set ends the served suggestions. */
    fun onHandleSet(result: SetHandleRequest.Result?) {
        if (result?.status == IdentityStatus.Ok) store.clear()
    }

    fun onSuggestHandleTooltipShown() {
        PreferenceUtils.putBooleanPref(context, TOOLTIP_SHOWN, true)
    }

    fun isSuggestHandleTooltipShown(): Boolean = PreferenceUtils.getBooleanPref(context, TOOLTIP_SHOWN, false)

    private suspend fun suggest(prefetch: Boolean): SuggestHandleRequest.Result? {
        val agent = userAgent() ?: return null
        return SuggestHandleRequest(agent, prefetch, agent.currentProfileGuid.orEmpty()).setHandle().also { result ->
            result.handle?.let { store.add(it) }
        }
    }

    private companion object {
        const val TOOLTIP_SHOWN = "suggestHandleTooltipShown"
    }
}
