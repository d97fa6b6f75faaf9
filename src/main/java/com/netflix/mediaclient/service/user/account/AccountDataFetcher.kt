package com.netflix.mediaclient.service.user.account

import com.netflix.mediaclient.service.user.request.RefreshAccountRequest

/** The account fetch, as the profile-list refresh names it. */
typealias AccountDataFetcher = RefreshAccountRequest
