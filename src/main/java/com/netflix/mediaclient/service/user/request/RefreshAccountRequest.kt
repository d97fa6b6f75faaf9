/*
 * Fetches the current account with a GraphQL query and turns it into a
 * UserAgent.AccountRefreshResult for callers that await this suspend call. The result carries OK
 * and mapped account data only when the account is present and passes
 * AccountDataMapper.hasRequiredFields. Every other outcome goes through failure, which logs an
 * ErrorOccurred event and returns the status with null data. Exceptions thrown by the query or the
 * mapping don't escape: network exceptions become NETWORK_ERROR and all others become
 * INTERNAL_ERROR.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser as AccountDataMapper
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo

class RefreshAccountRequest(private val graphQlClient: GraphQlClient){

    suspend fun refreshAccount(): UserAgent.AccountRefreshResult {
        try {
            val query = RefreshAccountQuery(PresenceInfo.SQUARE_320)
            val response = graphQlClient.query(query)

            // dataOrThrow throws when the response has no data, and the catch below turns that
            // into INTERNAL_ERROR.
            val metrics = response.dataOrThrow()
            val account = metrics.account
            // A missing account, or one without its owner or membership, counts as INTERNAL_ERROR, not a network
            // problem.
            if (account == null || !AccountDataMapper.hasRequiredFields(account.accountFields)) {
                return failure(StatusCode.INTERNAL_ERROR)
            }

            // The account was checked non-null above, so this assertion holds.
            return UserAgent.AccountRefreshResult(StatusCode.OK, AccountDataMapper.toAccountData(metrics.account!!.accountFields))
        } catch (e: Exception) {
            // localizedMessage can be null, so a fixed message is logged in that case.
            val message = e.localizedMessage ?: "Refresh Failed."
            Log.exception("nf_refreshaccountrequest", message, e)
            // CancellationException is also an Exception, so a cancelled refresh returns
            // INTERNAL_ERROR here instead of propagating.
            return failure(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR)
        }
    }

    /**
     * failure is shared by the validation path and the exception path, so both log the same
     * analytics event shape.
     */
    private fun failure(status: StatusCode): UserAgent.AccountRefreshResult {
        Logger.logEvent(
                ErrorOccurred(null, ErrorType.identity, null,
                        ErrorDetails(status.name, status.getValue().toString(), null, null, null),
                        NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType, null)
        )
        // Callers get the failure status with null account data.
        return UserAgent.AccountRefreshResult(status, null)
    }

    companion object
}
