/*
 * Declares the Apollo ObjectType descriptor for PinotZeroItemsSection, listing Node and
 * CloudSaveReadType as the interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsDatabase_Impl {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotZeroItemsSection").interfaces(listOf(
        Node.type, CloudSaveReadType.type)).build()
  }
}
