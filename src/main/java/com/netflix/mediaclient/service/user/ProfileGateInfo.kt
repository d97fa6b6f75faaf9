package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.api.ProfileGateReason

/** Why the profile gate shows for the current user (the user store's restraint on it). */
data class ProfileGateInfo(val reason: ProfileGateReason)
