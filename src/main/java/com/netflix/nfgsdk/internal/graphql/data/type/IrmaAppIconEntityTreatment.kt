/*
 * Defines an Apollo object-type descriptor declaring four interfaces, each read from another
 * type's companion field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconEntityTreatment {
    companion object {
      val type: ObjectType = ObjectType.Builder("IrmaAppIconEntityTreatment").interfaces(
          listOf(
            CommandValue.type,
            IrmaUnifiedEntityWrapper.type,
            Node.type,
            CloudSaveWriteType.type
          )
        ).build()
    }
}
