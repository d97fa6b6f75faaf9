/*
 * Builds the schema description of this object type, listing the four interfaces it implements in
 * the given order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaStandardBoxshotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaStandardBoxshotEntityTreatment")
        .interfaces(listOf(CommandValue.type,
        IrmaUnifiedEntityWrapper.type,
        Node.type,
        CloudSaveWriteType.type)).build()
  }
}
