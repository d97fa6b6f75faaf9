/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type from its name alone,
 * declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrePostPlayExitPlayerAction {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotPrePostPlayExitPlayerAction")
        .build()
  }
}
