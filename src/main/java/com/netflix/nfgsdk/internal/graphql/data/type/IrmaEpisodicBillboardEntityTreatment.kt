/*
 * Builds the IrmaEpisodicBillboardEntityTreatment ObjectType once, with five interfaces, and
 * type() returns that cached instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaEpisodicBillboardEntityTreatment {
    public companion object Reference {
        /**
         * The interface list is read from other companions while this one initializes, so their
         * values are the ones captured here.
         */
        private val type: ObjectType =
            ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(listOf(CommandValue.type,
                    IrmaUnifiedEntityWrapper.type, Node.type,
                    CloudSaveWriteType.type, NotificationSource.definition)).build()

        public fun type(): ObjectType = type
    }
}
