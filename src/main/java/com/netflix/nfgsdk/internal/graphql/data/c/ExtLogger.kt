/*
 * Writes the four fields of a SaveSlotMutation, imported here as SnapshotSlotInput, as name/value
 * pairs into the caller's open object. The order is fixed: slotName, snapShotId, base64Data, crc.
 * slotName and base64Data go through b_2.a, while snapShotId and crc go through b_2.i.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation as SnapshotSlotInput
import p3.g_2

object ExtLogger {
    @JvmStatic
    fun write(writer: g_2, value: SnapshotSlotInput, customScalarAdapters: CustomScalarAdapters) {
        writer.name("slotName")
        b_2.a.toJson(writer, customScalarAdapters, value.slotName)
        writer.name("snapShotId")
        b_2.i.toJson(writer, customScalarAdapters, value.snapShotId)
        writer.name("base64Data")
        b_2.a.toJson(writer, customScalarAdapters, value.base64Data)
        writer.name("crc")
        b_2.i.toJson(writer, customScalarAdapters, value.crc)
    }
}
