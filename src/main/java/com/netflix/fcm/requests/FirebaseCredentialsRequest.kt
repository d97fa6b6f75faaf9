/*
 * Fetches the game's Firebase config with one GraphQL query and maps it into FirebaseCredentials
 * inside an ApiResult.
 */
package com.netflix.fcm.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.fcm.FirebaseCredentials
import com.netflix.games.internal.ApiResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery

/**
 * Asks the server for the game's push project (query NotificationsConfiguration). A project the
 * server does not have is NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND; a failed request is
 * NETWORK_ERROR.
 */
class FirebaseCredentialsRequest(private val client: GraphQLClient) {
    suspend fun execute(): ApiResult<FirebaseCredentials> {
        val config = try {
            // An ApolloException thrown here, including one from dataOrThrow, becomes
            // NETWORK_ERROR. Other exceptions propagate, and the config itself may be null.
            client.executeQuery(NotificationsConfigurationQuery(), null, null)
                .dataOrThrow().ngpCurrentGameNotificationsConfiguration?.firebaseConfig
        } catch (e: ApolloException) {
            Log.e(TAG, e, "NotificationsConfiguration failed")
            return ApiResult.failure(StatusCode.NETWORK_ERROR, e.message)
        }
        // Both a null config and the not-found variant end here. The server's message is used when
        // it sent one, and the fixed text otherwise.
        val found = config?.onNGPMessaging_FirebaseConfig
            ?: return ApiResult.failure(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                config?.onNGPMessaging_FirebaseConfigNotFoundError?.message ?: "No Firebase config on the server"
            )
        // projectNumber becomes gcmSenderId, while the current API key and the mobile SDK app id
        // fill apiKey and applicationId.
        return ApiResult.success(
            FirebaseCredentials(
                found.clientInfo.currentApiKey,
                found.clientInfo.mobileSdkAppId,
                found.projectInfo.projectId,
                found.projectInfo.projectNumber
            )
        )
    }

    private companion object {
        const val TAG = "nf_FirebaseCredentialsRequest"
    }
}
