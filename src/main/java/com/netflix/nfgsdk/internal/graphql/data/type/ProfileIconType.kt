/*
 * Declares the ProfileIcon object type, which implements Node, together with a compiled definition
 * for its size argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class ProfileIconType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("ProfileIcon").interfaces(
        listOf(
            Node.type
        )
        ).build()

    /**
     * Definition of the argument named size; the name must match the schema field argument
     * exactly.
     */
    public val sizeArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("size").build()
  }
}
