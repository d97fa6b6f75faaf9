/*
 * Holds an optional subGame for a fragment, and both of its strings may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class SubGameInfo(
    val subGame: SubGame?
) : i0_2 {

    data class SubGame(val universalLinkUri: String?, val displaySubtitle: String?)
}
