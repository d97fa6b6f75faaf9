/*
 * Provides an Apollo descriptor for an object type declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EntityConnection {
    companion object {
      val type: ObjectType = ObjectType.Builder("PinotEntityConnection").build()
    }
}
