/*
 * Extension helpers that classify an ApolloResponse by whether any error reports
 * PERMISSION_DENIED, by its trace id header and by a compact result code.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.network.http.HttpInfo

fun <D : Operation.Data> ApolloResponse<D>.hasPermissionDenied(): Boolean {
  // A null errors list, or an error without extensions, counts as no match.
  return errors?.firstOrNull { error: Error ->
    val errorsType = error.extensions?.get("errorType")
    errorsType == "PERMISSION_DENIED"
  } != null
}

fun <D : Operation.Data> ApolloResponse<D>.traceId(): String? {
  // The header name is matched ignoring case. A missing HttpInfo or a missing header gives null.
  return executionContext
    .get(HttpInfo.Key)
    ?.headers
    ?.firstOrNull { it.name.equals("X-Netflix-TraceId", true) }
    ?.value
}

fun <D : Operation.Data> ApolloResponse<D>.resultCode(): Int? {
  // permission denied
  if (hasPermissionDenied()) {
    return -3
  }
  // errors present or no data
  if (hasErrors() || data == null) {
    return -1
  }
  return null
}
