/*
 * Describes the GraphQL union NGPSignupMode over six member object types, one of them
 * NGPSignupReturningAccountMode from StatEventStarted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class StatEventCompleted {
    companion object {
        val type = UnionType(
            "NGPSignupMode",
            AlertPresented.type,
            SummarizeStatDB.type,
            StatEventStarted.type,
            SignInSucceeded.type,
            ShowShareModalStart.type,
            SignInFailed.type
        )
    }
}
