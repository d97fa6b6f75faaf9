/*
 * Sends one update mutation built from a profile model and an optional diffId, and reports success
 * with the model's id. fetchLatest wraps diffId and four model fields as optional inputs, sends
 * the mutation, and reads only the status's success flag. A null result counts as an empty
 * response. ApolloExceptions from building, sending or reading all go through errorResult, which
 * maps network failures to -7 and others to -1, using the exception's message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.ProfileModel
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.UpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.FriendUpdateInput

internal class UpdatePropertiesRequest(
    private val client: GraphQLClient,
    private val model: ProfileModel,
    private val diffId: String?
) {
    suspend fun fetchLatest(): NetflixResult<SocialOperationResult> {
        val response = try {
            // Built inside the try, so an ApolloException while building is handled the same way
            // as one while sending.
            val data = FriendUpdateInput(
                Optional.a.c(diffId),
                name = Optional.a.c(model.name),
                networkIdentity = Optional.a.c(model.networkIdentity),
                statusMessage =  Optional.a.c(model.statusMessage),
                emailAddress = Optional.a.c(model.emailAddress)
            )
            val request = UpdateMutation(data)
            client.mutate(request)
        } catch (ex: ApolloException) {
            return ex.errorResult()
        }

        return try {
            val friendResponse = response.a().result
                ?: return NetflixResult.withError(-1, "Empty response from server")
            // A false success flag gives -6401 with no message; nothing else in the status is
            // read.
            when (friendResponse.status.success) {
                true ->
                    SystemMetrics.success(model.id)

                else ->  SystemMetrics.failure(-6401, null)
            }
        } catch (ex: ApolloException) {
            // Server errors in the response are not consulted, so the exception's localizedMessage
            // becomes the message.
            ex.errorResult()
        }
    }

    private fun ApolloException.errorResult(): NetflixResult<SocialOperationResult> {
        val localException = if (this is ApolloNetworkException)
            -7
        else
            -1

        return NetflixResult.withError(localException, localizedMessage)
    }
}
