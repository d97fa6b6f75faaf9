/*
 * Holds, in one companion, a compiled object type with three interfaces plus three argument
 * definitions named sectionVersion, first and after, each created once when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class CrashReportingExtendedApi {
  public companion object {
    /**
     * Each argument is built from its name alone, with no default value set.
     */
    public val sectionVersionArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    public val firstArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    public val afterArg: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    public val metric: ObjectType = ObjectType.Builder("PinotListSection")
        .interfaces(listOf(Node.type,
            CloudSaveReadType.type,
            PinotEntityCollectionSection.type))
        .build()
  }
}
