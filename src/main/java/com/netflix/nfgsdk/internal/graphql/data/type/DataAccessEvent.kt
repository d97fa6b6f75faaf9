/*
 * Holds a GraphQL object type that implements four interfaces taken from other type classes. It is
 * built once and returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DataAccessEvent {
  companion object diff {
    /**
     * The interface objects are read when this companion first loads.
     */
    private val set: ObjectType = ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment").interfaces(listOf(CommandValue.type, IrmaUnifiedEntityWrapper.type, Node.type, CloudSaveWriteType.type)).build()

    fun set(): ObjectType = set
  }
}
