/*
 * Gives ProfilesGateViewModel's calls short extension reads over profile lists, statuses and
 * profile-selection results. Each one returns a single existing property or calls a single
 * existing method, so they add no logic and hold no state.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult

// The names ProfilesGateViewModel calls these members by.

internal val ProfilesResult.profileList: List<UserProfile> get() = profiles

/**
 * True only when the status reports success.
 */
internal val Status.metric: Boolean get() = isSuccess

internal fun Status.CompositeMetrics(): String? = message

internal fun UserAgent.SelectProfileResult.diff(): Status = status
internal fun UserAgent.SelectProfileResult.putMetric(): UserProfile? = profile
/**
 * Reads the message from the result's own status, which is the same status diff() returns.
 */
internal fun UserAgent.SelectProfileResult.getMetric(): String? = status.message

/** Whether the chosen profile must first make a handle. */
internal fun UserAgentUtils.CompositeMetrics(profile: UserProfile): Boolean = needsHandle(profile)
