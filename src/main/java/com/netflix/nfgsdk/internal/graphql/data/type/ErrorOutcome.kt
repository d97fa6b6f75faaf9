/*
 * Describes the GraphQL interface ErrorOutcome as an Apollo descriptor with no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class ErrorOutcome {
    public companion object {
        public val type: InterfaceType = InterfaceType.Builder("ErrorOutcome").build()
    }
}
