/*
 * Declares the Apollo union type LoginOutcome over three member object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Union type LoginOutcome
 */
class LoggingSource {
    companion object {
        /**
         * The members are read from other classes when the companion is first initialized.
         */
        public val type: UnionType = UnionType("LoginOutcome",
            NetflixTraceCategory.type,
            LoginFailure.all,
            BridgeMessage.CompositeMetrics())
    }
}
