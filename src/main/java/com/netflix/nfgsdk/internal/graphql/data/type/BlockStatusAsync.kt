package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BlockStatusAsync {
    companion object set {
        /**
         * Six interfaces are declared, each read from another companion, so all six initialize
         * before this type is built.
         */
        private val diff: ObjectType = ObjectType.Builder("PinotAwardsBillboardEntityTreatment")
            .interfaces(listOf(CloudSaveRequestStatus.diff.diff(), CloudSaveWriteType.diff.putMetric(),
                NotificationSource.set.set(), checkDependencies.set.getMetric(), dependencies.putMetric.diff(),
                ShareModalConfig.putMetric.CompositeMetrics()))
            .build()

        fun set(): ObjectType = diff

    }
}
