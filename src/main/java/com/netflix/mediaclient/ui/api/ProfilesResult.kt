package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The account's profiles and the current one, with the status of fetching them. */
data class ProfilesResult(val status: Status, val profiles: List<UserProfile>, val currentProfile: UserProfile?)
