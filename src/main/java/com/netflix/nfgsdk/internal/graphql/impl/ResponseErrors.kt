/*
 * Only the first error is read and later ones are dropped; an empty errors list gives null just as
 * a missing one does.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse

/**
 * The error text of a GraphQL response, for the OAuth2 login request's error events. Written from
 * its one caller: the first error's message, or null when the response has none.
 */
object ResponseErrors {
    fun getErrorMessage(response: ApolloResponse<*>): String? = response.errors?.firstOrNull()?.message
}
