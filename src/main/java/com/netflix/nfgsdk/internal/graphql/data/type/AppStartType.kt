/*
 * Builds the Apollo ObjectType IrmaRankedBoxshotEntityTreatment once, declares the four interface
 * types it implements, and returns it from set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStartType {
    companion object set {
        private val CompositeMetrics: ObjectType = ObjectType.Builder("IrmaRankedBoxshotEntityTreatment")
            .interfaces(listOf(CommandValue.type, IrmaUnifiedEntityWrapper.type,
                Node.type, CloudSaveWriteType.type))
            .build()

        fun set(): ObjectType = CompositeMetrics
    }
}
