/*
 * Builds the Apollo ObjectType IrmaHorizontalArtworkWithPlaybackEntityTreatment once, with the
 * same four interfaces as AppStartType's object, and returns it from getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppView {
    companion object diff {
        private val putMetric: ObjectType = ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment")
            .interfaces(listOf(CommandValue.type, IrmaUnifiedEntityWrapper.type,
                Node.type, CloudSaveWriteType.type))
            .build()

        fun getMetric(): ObjectType = putMetric
    }
}
