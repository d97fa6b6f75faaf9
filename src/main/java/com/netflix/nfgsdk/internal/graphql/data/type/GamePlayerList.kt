/*
 * Builds an Apollo union descriptor named PinotButton over eleven members, some read as properties
 * and some obtained by calls. A result typed as this union resolves to one of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GamePlayerList {

    companion object {

        val type: UnionType = UnionType(
            "PinotButton",
            PinotHawkinsButtonType.type,

            Command.type,
            CurrentProfile.set(),
            PinotPlaybackButton.type,
            Profile.pinotCountdownType,
            StatRecord.type,
            PinotPrePostPlayCountdownButton.type(),
            DeepLinkConfig.putMetric(),

            CpuMetrics.metric,
            GameComplete.type,
            HawkinsIconButtonType.type
        )
    }
}
