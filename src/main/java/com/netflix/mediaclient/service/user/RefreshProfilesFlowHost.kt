/*
 * Wraps the user agent for the profile-list refresh. A host context gives the refresh the agent's
 * context, its GraphQL client and a collector. The collector writes fetched users and profiles
 * into the user store, or clears the store's persisted data. Extension members also rename the
 * account fetch, the agent's listener set and the handle fields of a set-handle result.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.user.request.RefreshAccountRequest
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * The user agent's profile-list refresh ([refreshProfileList]): the account is fetched again and
 * its profiles and user go to the user store. [refresh] takes the agent's flag, which keeps the
 * stored state when the fetch fails.
 */
internal class RefreshProfilesFlow(agent: UserAgentImpl) {
    /**
     * Built once per flow; its getters read the agent on each call.
     */
    val nfAppContext = HostContext(agent)

    suspend fun refresh(keepStateOnFailure: Boolean): UserAgent.AccountRefreshResult = refreshProfileList(keepStateOnFailure)

    /** What the refresh uses of the user agent: its context, its user store and its GraphQL client. */
    class HostContext(private val agent: UserAgentImpl) {
        val context: Context get() = agent.getContext()

        // Returns a new collector on every call; a collector holds nothing but the agent.
        fun collectorBuilder(): ProfileCollector = ProfileCollector(agent)

        fun accountClient(): GraphQLClient = agent.getGraphQLClient()
    }

    /** The user store as the refresh fills it. */
    class ProfileCollector(private val agent: UserAgentImpl) {
        fun getLogPrefix(): String = agent.getLogPrefix()

        fun updateProfiles(profiles: List<UserProfile>?) = agent.userStore.updateProfiles(profiles)

        fun updateAccount(user: User?) = agent.userStore.updateUser(user)

        fun reset() = agent.userStore.clearPersistedData()
    }
}

/** The account fetch of the profile-list refresh. */
internal suspend fun RefreshAccountRequest.fetch(): UserAgent.AccountRefreshResult = refreshAccount()

/** The user agent's listeners, as its set-handle notifications go through them. */
internal val UserAgentImpl.snapshot: Set<UserStatusListener> get() = userStatusListeners

internal fun SetHandleRequest.Result.playerHandle(): UpiSetHandleMutation.Handle? = handle

/**
 * The handle text is the mutation's fullHandle field, null when that field is null.
 */
internal val UpiSetHandleMutation.Handle.handle: String? get() = fullHandle
