/*
 * Sends each GraphQL request without its document first and tags it with the nested
 * CompositeMetrics(true) element. Mutations go as POST, and every other operation uses the
 * getMethod given at construction. Each response from the chain is checked for an error message
 * equal to PersistedQueryNotFound or PersistedQueryNotSupported, ignoring case. A match ends the
 * flow with a DefaultApolloException. Any other response is emitted with the package-level
 * CompositeMetrics element added to its execution context.
 */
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
     * This nested element has its own Key, separate from the package-level CompositeMetrics, so a
     * lookup by one key never finds the other.
     */
    class CompositeMetrics(val metric: Boolean) : ExecutionContext.Element {
      companion object Key : ExecutionContext.Key<CompositeMetrics>
      override val key: ExecutionContext.Key<*>
        get() = Key
    }

    /**
     * True when any error's message matches the marker text, ignoring case; the caller's safe call
     * handles a null errors list.
     */
    private fun List<e0_2>.isPersistedQueryNotFound() = any { it.message.equals("PersistedQueryNotFound", ignoreCase = true) }
    private fun List<e0_2>.isPersistedQueryNotSupported() = any { it.message.equals("PersistedQueryNotSupported", ignoreCase = true) }

    /**
     * Rebuilds the response with a package-level CompositeMetrics(true) added to its execution
     * context.
     */
    private fun <D : Operation.Data> e_2<D>.withFullQuery(sendDocument: Boolean): e_2<D> =
      newBuilder().addExecutionContext(com.netflix.nfgsdk.internal.graphql.impl.request.CompositeMetrics(true)).build()

    override fun <D : Operation.Data> intercept(request: d_2<D>, chain: r3.b_2): Flow<e_2<D>> {
      val isMutation = request.operation is m0_2
      // sendDocument(false) leaves the query text out of the request.
      val persistedQueryRequest = request.newBuilder()
          // mutations are always sent as POST, other operations use the configured method
          .httpMethod(if (isMutation) HttpMethod.Post else getMethod)
          .sendDocument(false)
          .addExecutionContext(CompositeMetrics(true))
          .build()

      return flow {
        // Checks each response as it arrives; it is emitted only after passing both error checks.
        chain.proceed(persistedQueryRequest).collect { e ->
          if (e.errors?.isPersistedQueryNotFound() == true) {
            // Throwing inside the flow builder stops collection and passes the exception to
            // whoever collects the flow.
            throw DefaultApolloException("Persisted query with operation ${persistedQueryRequest.operation} not found, requestUuid ${persistedQueryRequest.requestUuid}. This should never happen.")
          }

          if (e.errors?.isPersistedQueryNotSupported() == true) {
            throw DefaultApolloException("Persisted query with operation ${persistedQueryRequest.operation} not supported, requestUuid ${persistedQueryRequest.requestUuid}. This should never happen.")
          }

          emit(e.withFullQuery(sendDocument = true))
        }
      }
    }
}
