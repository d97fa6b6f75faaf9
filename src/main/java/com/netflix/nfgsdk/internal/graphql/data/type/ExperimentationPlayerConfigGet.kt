package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Declares the GraphQL union NGPPlayer_SuggestHandleOutcome, whose possible members are the three
 * types passed to UnionType.
 */
class ExperimentationPlayerConfigGet {
    companion object {
        val type: UnionType = UnionType("NGPPlayer_SuggestHandleOutcome",
                ExternalControllerConnected.type, ApiEndMobile.putMetric(), ExperimentationPlayerConfigGetEnd.type)
    }
}
