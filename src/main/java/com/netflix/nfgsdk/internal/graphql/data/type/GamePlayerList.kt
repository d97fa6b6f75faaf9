package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GamePlayerList {

    companion object {

        /**
         * A union with eleven member object types. A value of this union resolves to exactly one
         * of them.
         */
        val type: UnionType = UnionType(
            "PinotButton",
            EventTypeButton.type,

            Command.type,
            CurrentProfile.set(),
            PreferredLanguageButton.type,
            Profile.pinotCountdownType,
            StatRecord.type,
            SymbolicationIdButton.type,
            DeepLinkConfig.putMetric(),

            CpuMetrics.metric,
            GameComplete.type,
            SparseIntArrayButton.type
        )
    }
}
