/*
 * Carries only a companion ObjectType whose name is the string getLatestDiff, the class's own
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Member of union PinotUIEntity; no document names it, so the schema name is the one its caller uses.
class getLatestDiff {
  companion object {
    val type: ObjectType = ObjectType.Builder("getLatestDiff").build()
  }
}
