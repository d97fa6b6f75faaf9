/*
 * Builds, once per class load, an Apollo descriptor of a schema object type implementing two
 * listed interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DefaultGamesSdkHomePage {
    companion object {
      val type: ObjectType = ObjectType.Builder("PinotDefaultGamesSdkHomePage").interfaces(
          listOf(
            Node.type,
            Achievement.type
          )
        ).build()
    }
}
