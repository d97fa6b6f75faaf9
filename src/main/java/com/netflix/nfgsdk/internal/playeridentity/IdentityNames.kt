package com.netflix.nfgsdk.internal.playeridentity

/** The names the identity screen (fragment, view model) gives [IdentityStatus]. */
typealias IdentityRequestStatus = IdentityStatus
typealias HandleRequestStatus = IdentityStatus

/** The name the handle suggestion request gives [SuggestHandleStatus]. */
typealias KfrNetworkResponse = SuggestHandleStatus
