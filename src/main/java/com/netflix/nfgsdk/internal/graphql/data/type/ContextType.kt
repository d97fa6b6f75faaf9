/*
 * Declares one compiled object type and the five interfaces it implements, read from other types'
 * companions when this companion is first loaded.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ContextType {
  public companion object {
    public val metric: ObjectType =
        ObjectType.Builder("IrmaStandardBillboardEntityTreatment")
            .interfaces(listOf(CommandValue.type,
                IrmaUnifiedEntityWrapper.type, Node.type,
                CloudSaveWriteType.type, NotificationSource.definition))
            .build()
  }
}
