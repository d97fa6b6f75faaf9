/*
 * Round-trips the errorCode through Int, which normalizes and filters it: "007" or 7 become "7",
 * while "E12", 7.0 or a value past Int range give null.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/**
 * The numeric error code of a GraphQL answer, as its first error's `errorCode` extension gives it
 * (written from the menu's call). Null where there is none or it is not a number.
 */
object ErrorCodeMapper {
    fun getErrorCode(response: ApolloResponse<out Operation.Data>): String? =
        response.errors?.firstOrNull()?.extensions?.get("errorCode")?.toString()?.toIntOrNull()?.toString()
}
