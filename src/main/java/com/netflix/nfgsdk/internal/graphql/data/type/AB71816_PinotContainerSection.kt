/*
 * Holds the AB71816_PinotContainerSection object type so that compiled selections can name it. The
 * class has no other members.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotContainerSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotContainerSection").build()
  }
}
