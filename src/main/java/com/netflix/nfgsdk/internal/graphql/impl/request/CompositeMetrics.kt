package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext

/**
 * Execution context element added to responses that passed through the persisted query interceptor.
 */
class CompositeMetrics(enabled: Boolean) : ExecutionContext.Element {
  @JvmField
  var diff: Boolean = true

  override val key: ExecutionContext.Key<*>
    get() = Key

  /**
   * The companion object is the key, so a context holds at most one instance.
   */
  companion object Key : ExecutionContext.Key<CompositeMetrics>
}
