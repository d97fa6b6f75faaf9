package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Outcome of creating a gaming WebSocket access token
 */
class MobileConnection {
    companion object {
        /**
         * The schema union NGPCreateGamingWebSocketAccessTokenOutcome has exactly these two member
         * types.
         */
        public val type: UnionType = UnionType("NGPCreateGamingWebSocketAccessTokenOutcome",
            DeviceLocale.putMetric(),
            DeepLinkSharedContext.diff())
    }
}
