package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.d_2
import com.apollographql.apollo.api.e0_2
import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.exception.DefaultApolloException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PersistedQueryInterceptor(private val getMethod: HttpMethod, private val postMethod: HttpMethod) : r3.a_2 {
    companion object

    /**
     * Marks outgoing requests and is separate from the top-level CompositeMetrics placed on
     * responses.
     */
    class CompositeMetrics(val metric: Boolean) : ExecutionContext.b_2 {
      companion object Key : ExecutionContext.c_2<CompositeMetrics>
      override val key: ExecutionContext.c_2<*>
        get() = Key
    }

    /**
     * Matching ignores case, so "persistedquerynotfound" also counts.
     */
    private fun List<e0_2>.isPersistedQueryNotFound() = any { it.b().equals("PersistedQueryNotFound", ignoreCase = true) }
    private fun List<e0_2>.isPersistedQueryNotSupported() = any { it.b().equals("PersistedQueryNotSupported", ignoreCase = true) }

    private fun <D : Operation.Data> e_2<D>.withFullQuery(sendDocument: Boolean): e_2<D> =
      d().a(com.netflix.nfgsdk.internal.graphql.impl.request.CompositeMetrics(true)).b()

    override fun <D : Operation.Data> intercept(request: d_2<D>, chain: r3.b_2): Flow<e_2<D>> {
      val isMutation = request.g() is m0_2
      val persistedQueryRequest = request.m()
          // mutations are always sent as POST, other operations use the configured method
          .u(if (isMutation) HttpMethod.Post else getMethod)
          .z(false)
          .a(CompositeMetrics(true))
          .d()

      return flow {
        // Either persisted-query error ends the flow with an exception, so no response is emitted
        // for it.
        chain.a(persistedQueryRequest).collect { e ->
          if (e.d?.isPersistedQueryNotFound() == true) {
            throw DefaultApolloException("Persisted query with operation ${persistedQueryRequest.g()} not found, requestUuid ${persistedQueryRequest.h()}. This should never happen.")
          }

          if (e.d?.isPersistedQueryNotSupported() == true) {
            throw DefaultApolloException("Persisted query with operation ${persistedQueryRequest.g()} not supported, requestUuid ${persistedQueryRequest.h()}. This should never happen.")
          }

          // Responses that pass both checks are marked with the top-level CompositeMetrics,
          // showing they came through this interceptor.
          emit(e.withFullQuery(sendDocument = true))
        }
      }
    }
}
