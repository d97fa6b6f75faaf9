package com.netflix.mediaclient.service.user.signup

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation

// The GraphQL client's calls as the sign-up fetchers make them.

internal suspend fun <D : Mutation.Data> GraphQLClient.execute(mutation: Mutation<D>): ApolloResponse<D> = mutate(mutation)

internal suspend fun <D : Query.Data> GraphQLClient.execute(query: Query<D>, profileGuid: String?): ApolloResponse<D> =
    executeQuery(query, profileGuid, null)

/** The account upgrade's answer: the sign-up flow it opens. */
internal val NgpAccountUpgradeMutation.Data.accountUpgradeConfig: NgpAccountUpgradeMutation.NgpAccountUpgrade?
    get() = ngpAccountUpgrade
