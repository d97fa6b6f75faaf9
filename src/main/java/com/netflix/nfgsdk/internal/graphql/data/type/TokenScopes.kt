package com.netflix.nfgsdk.internal.graphql.data.type

/** The token scope the menu's account page asks an auto-login token for. */
val ACCOUNT_LITE_SESSION_TRANSFER: TokenScope get() = TokenScope.ACCOUNT_LITE_SESSION_TRANSFER
