/*
 * Describes a schema object type by name with two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveReadType as PinotBaseSection

// Schema type of the GraphQL object PinotEntityNameListSection
class PinotEntityNameListSection {
  companion object {
    /**
     * PinotBaseSection is an import alias for CloudSaveReadType, so that class supplies the first
     * interface.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityNameListSection")
        .interfaces(listOf(PinotBaseSection.type, PinotEntityCollectionSection.type)).build()
  }
}
