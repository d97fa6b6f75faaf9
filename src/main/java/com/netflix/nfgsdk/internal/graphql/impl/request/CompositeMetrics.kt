package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext

/**
 * Execution context element added to responses that passed through the persisted query interceptor.
 */
class CompositeMetrics(enabled: Boolean) : ExecutionContext.b_2 {
  @JvmField
  var diff: Boolean = true

  override val key: ExecutionContext.c_2<*>
    get() = Key

  /**
   * The companion object is the key, so a context holds at most one instance.
   */
  companion object Key : ExecutionContext.c_2<CompositeMetrics>
}
