/*
 * Describes the PinotEntityShareAction object type, which implements the same three interfaces
 * listed for the add-to-reminders action.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityShareAction {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotEntityShareAction")
        .interfaces(listOf(AppStateType.getMetric(), TrackableType.type,
        SubmitStatRecordResult.type)).build()
  }
}
