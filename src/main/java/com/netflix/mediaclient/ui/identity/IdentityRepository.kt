/*
 * Declares the identity screen's data source: handle availability checks, handle suggestions,
 * setting a handle, the profile list and a flag for the suggest-handle tooltip. The network
 * operations are suspend functions that return each request's Result type. The profile list
 * instead arrives through a callback.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest

/** What the identity screen asks of the SDK: the profiles, and a handle's check, suggestion and setting. */
interface IdentityRepository {
    suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result

    suspend fun fetchSuggestedHandle(): SuggestHandleRequest.Result

    /**
     * Returns the same Result type as fetchSuggestedHandle, so callers can treat either suggestion
     * alike.
     */
    suspend fun usePrefetchedSuggestedHandle(): SuggestHandleRequest.Result

    /** [callback] gets the status, the account's profiles and the current profile. */
    fun getProfilesList(callback: (Status, List<UserProfile>, UserProfile?) -> Unit)

    suspend fun setHandle(handle: String): SetHandleRequest.Result

    fun shouldShowSuggestHandleTooltip(): Boolean

    fun suggestHandleTooltipShown()
}
