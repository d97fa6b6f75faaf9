/*
 * Holds Apollo schema metadata: the compiled definition of an argument named "input", and the
 * NGPPlayer object type, whose interface list is whatever WebViewGameplayEvent.diff() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PreferredLanguageReset {
  public companion object {
    public val inputArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    /**
     * Declares NGPPlayer as implementing the NGPSocial_Node interface.
     */
    public val ngpPlayerType: ObjectType = ObjectType.Builder("NGPPlayer").interfaces(listOf(
        WebViewGameplayEvent.diff())).build()
  }
}
