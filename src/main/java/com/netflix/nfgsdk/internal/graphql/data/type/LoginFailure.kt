/*
 * Builds, when the companion first initializes, the argument definition supportsPasswordNotSet and
 * the ObjectType LoginFailure, which has no interfaces. The two getters return those same
 * instances on every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class LoginFailure {
  public companion object Metrics {
    private val supportsPasswordNotSetArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("supportsPasswordNotSet").build()

    private val failure: ObjectType = ObjectType.Builder("LoginFailure").build()

    public val supportsPasswordNotSet: CompiledArgumentDefinition
      get() = supportsPasswordNotSetArgument

    public val all: ObjectType
      get() = failure
  }
}
