package com.netflix.fcm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.fcm.requests.FirebaseCredentialsRequest
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.ApiResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphqlClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * A repository for fetching Firebase push notification credentials.
 *
 * It is responsible for retrieving credentials from local storage or a remote server
 * and managing their persistence.
 */
class NotificationCredentialsRepo(
    private val context: Context,
    private val graphqlClient: GraphqlClient,
    private val clLogger: ClLogger
) {

    companion object {
        private const val LOG_TAG = "nf_NotificationCredentialsRepo"
        /**
         * Changing this key leaves previously stored credentials unread, so they would be fetched
         * from the server again.
         */
        private const val FIREBASE_CREDENTIALS_CACHE_KEY = "notifications_config_v2"
    }

    /**
     * Reads the Firebase credentials from local storage.
     *
     * @return An [ApiResult] wrapping the [FirebaseCredentials] if found and valid,
     * otherwise a failure containing an error code.
     */
    private fun readLocalCredentials(): ApiResult<FirebaseCredentials> {
        return try {
            val json = PreferenceUtils.getString(context, FIREBASE_CREDENTIALS_CACHE_KEY, null)
            if (!json.isNullOrEmpty()) {
                // Gson throws on malformed JSON; the catch below reports that the same way as a
                // missing entry.
                ApiResult.success(GsonProvider.getGson().fromJson(json, FirebaseCredentials::class.java))
            } else {
                ApiResult.failure(
                    StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                    "Firebase credentials not found in local storage"
                )
            }
        } catch (e: Exception) {
            // Unreadable stored credentials are treated as missing
            ApiResult.failure(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found in local storage"
            )
        }
    }

    /**
     * Fetches the Firebase credentials from a remote server and saves them to local storage on success.
     *
     * @return An [ApiResult] containing the [FirebaseCredentials] on success, or an error code on failure.
     */
    private suspend fun fetchRemoteCredentials(): ApiResult<FirebaseCredentials> {
        val result = FirebaseCredentialsRequest(graphqlClient).execute()

        // Only a result carrying credentials is persisted, so a failed fetch leaves any stored
        // copy as it was.
        result.value?.let { credentials ->
            val credentialsJson = GsonProvider.getGson().toJson(credentials)
            PreferenceUtils.putString(context, FIREBASE_CREDENTIALS_CACHE_KEY, credentialsJson)
            Log.d(LOG_TAG, "Saved notification credentials to local storage: $credentialsJson")
        }

        return result
    }

    /**
     * Retrieves Firebase credentials, prioritizing local storage before checking the remote server.
     *
     * This function fetches credentials from both sources concurrently. If local credentials
     * are found, they are used; otherwise it falls back to the remote server's response.
     *
     * @return The [FirebaseCredentials] if found, otherwise `null`.
     */
    suspend fun getCredentials(): FirebaseCredentials? {
        // Always overwritten by the local result inside the scope; this value only gives the
        // variable a starting point.
        var fetchResult: ApiResult<FirebaseCredentials> =
            ApiResult.failure(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found")
        // coroutineScope returns only after both children finish. Even when local credentials are
        // used, the call waits for the remote fetch, so storage is refreshed for the next call. An
        // exception thrown by either child cancels the scope and propagates to the caller.
        coroutineScope {
            val localJob = async {
                readLocalCredentials()
            }
            // Started together with the local read so a storage miss does not add the network
            // round trip after it.
            val remoteJob = async {
                fetchRemoteCredentials()
            }

            Log.d(LOG_TAG, "Awaiting credentials from local storage.")
            fetchResult = localJob.await()
            if (fetchResult.value != null) {
                Log.d(LOG_TAG, "Using notification credentials from local storage.")
                clLogger.logEvent(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.local
                    )
                )
                // Leaves the lambda, not getCredentials; remoteJob still runs to completion before
                // the scope returns.
                return@coroutineScope
            }

            Log.d(LOG_TAG, "Awaiting credentials from server")
                // Reached only when storage had nothing usable.
                fetchResult = remoteJob.await()
            if (fetchResult.value != null) {
                Log.d(LOG_TAG, "Using notification credentials from server.")
                clLogger.logEvent(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.remote
                    )
                )
            }
        }

        fetchResult.value?.let {
            Log.d(LOG_TAG, "Returning notification credentials: $it")
            return it
        }

        // A result without credentials but with a non-error status returns null without logging a
        // notFound event.
        if (fetchResult.status().isError()) {
            val result = fetchResult.status()
            Log.e(LOG_TAG, "Get notification credentials error $result")
            clLogger.logEvent(
                PushCredentialsRequested(
                    ErrorDetails(
                        result.statusCode()
                            .name,
                        result.errorCode(),
                        false,
                        null,
                        null
                    ),
                    PushCredentialsRequestedStatus.notFound
                )
            )
        }
        return null
    }
}
