/*
 * Builds the object type IrmaAndroidPreQuerySearchEntityTreatment and declares four interfaces for
 * it, each read from the companion of another type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAndroidPreQuerySearchEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("IrmaAndroidPreQuerySearchEntityTreatment").interfaces(listOf(
            CommandValue.type,
            IrmaUnifiedEntityWrapper.type,
            Node.type,
            CloudSaveWriteType.type
        )).build()
  }
}
