/*
 * Besides an object type implementing two interfaces, the companion holds argument definitions
 * named first and after, and @JvmField exposes each one as a plain static field for Java callers.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class PlayerAccessInfo {
  companion object Type {
    @JvmField
    val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    @JvmField
    val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    private val type: ObjectType = ObjectType.Builder("PinotPopularSearchesListSection")
        .interfaces(listOf(Node.type, PinotEntityCollectionSection.type))
        .build()

    fun type(): ObjectType = type
  }
}
