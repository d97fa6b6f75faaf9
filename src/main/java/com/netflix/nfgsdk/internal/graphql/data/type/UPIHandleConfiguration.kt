/*
 * Exposes an Apollo object-type descriptor whose single interface is Node.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleConfiguration {
    companion object {
      val type: ObjectType = ObjectType.Builder("UPIHandleConfiguration").interfaces(
          listOf(
            Node.type
          )
        ).build()
    }
}
