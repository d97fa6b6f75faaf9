/*
 * Describes the PinotEntityAddToRemindersAction schema object type and lists the three interface
 * types it implements, each taken from another type holder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityAddToRemindersAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEntityAddToRemindersAction")
        .interfaces(listOf(AppStateType.getMetric(), TrackableType.type,
        SubmitStatRecordResult.type)).build()
  }
}
