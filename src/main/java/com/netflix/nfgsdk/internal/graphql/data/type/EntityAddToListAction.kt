/*
 * Declares an Apollo object-type descriptor with three interfaces, one returned by calling
 * AppStateType.getMetric() instead of reading a field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EntityAddToListAction {
    companion object {
      val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction").interfaces(
          listOf(
            AppStateType.getMetric(),
            TrackableType.type,
            SubmitStatRecordResult.type
          )
        ).build()
    }
}
