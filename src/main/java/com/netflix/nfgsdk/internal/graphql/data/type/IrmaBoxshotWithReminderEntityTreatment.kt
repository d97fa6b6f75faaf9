/*
 * Describes the GraphQL object type IrmaBoxshotWithReminderEntityTreatment as an Apollo descriptor
 * implementing four interfaces: CommandValue, IrmaUnifiedEntityWrapper, Node and
 * CloudSaveWriteType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaBoxshotWithReminderEntityTreatment {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment").interfaces(listOf(CommandValue.type, IrmaUnifiedEntityWrapper.type, Node.type, CloudSaveWriteType.type)).build()
    }
}
