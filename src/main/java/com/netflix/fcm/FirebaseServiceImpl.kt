/*
 * Sets up and queries a separate, named Firebase app for push messaging, apart from any default
 * Firebase app the host may configure. checkServices reads the services declared in the manifest
 * and checks that the only FirebaseMessagingService subclass among them is an NgpMessagingService.
 * initialize must succeed before fetchToken, because it sets the initialized flag that fetchToken
 * checks. fetchToken then suspends until a TokenListener resumes it with the token outcome.
 */
package com.netflix.fcm

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.netflix.games.internal.Outcome
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FirebaseServiceImpl : PushServiceApi {
    companion object {
        private const val TAG = "nf_FirebaseServiceImpl"

        /**
         * Name of the separate FirebaseApp instance; initialize creates the app under it and
         * fetchToken looks the app up by it, so both must use this same name.
         */
        private const val NETFLIX_GAMES_FIREBASE_APP_NAME = "NetflixGamesFirebase"
    }

    /**
     * Set only after initializeApp returns without throwing; fetchToken refuses to run while it is
     * false.
     */
    private var initialized = false

    override fun getInitialized(): Boolean {
        return this.initialized
    }

    override fun checkServices(context: Context): Outcome<Unit> {
        return try {
            val pi = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
            val classes = pi?.services?.map { Class.forName(it.name) }.orEmpty()
            // Drops the Firebase base class itself and keeps only its subclasses, so services in
            // the manifest that are unrelated to messaging are ignored.
            val fcmClasses = classes.filter { it.name != FirebaseMessagingService::class.java.name }
                    .filter { FirebaseMessagingService::class.java.isAssignableFrom(it) }
            // Passes only when exactly one messaging subclass is declared and it is an
            // NgpMessagingService. For example, NgpMessagingService plus the host's own FCM
            // service gives a size of 2 and fails, and so does declaring no messaging service at
            // all.
            if (fcmClasses.filter { NgpMessagingService::class.java.isAssignableFrom(it) }.size == 1 && fcmClasses.size == 1) {
                Log.debug(TAG, "NGP Messaging service properly configured.")
                Outcome.success(Unit)
            } else {
                val services = fcmClasses.filterNot { NgpMessagingService::class.java.isAssignableFrom(it) }
                val serviceList = services.joinToString(",") { it.name }
                Outcome.failure(
                    StatusCode.NOTIFICATION_DUPLICATE_FIREBASE_MESSAGING_SERVICE,
                    "Conflicting FirebaseMessagingService setup(s) detected ($serviceList). " +
                        "Remove the conflicts to allow proper messaging onboarding."
                )
            }
        } catch (e: java.lang.Exception) {
            // Any exception here, including a declared service class that Class.forName cannot
            // load, is logged and reported as success.
            Log.logException(TAG, e, "Exception thrown while verifying Firebase setup. Assuming setup is correct.")
            Outcome.success(Unit)
        }
    }

    override fun initialize(context: Context, firebaseCredentials: FirebaseCredentials?): Outcome<Unit> {
        if (null == firebaseCredentials) {
            return Outcome.failure(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND)
        }

        Log.debug(TAG, "Starting Firebase initialization...")
        return try {
            // Registers the credentials under the dedicated app name; an IllegalStateException
            // from this call, such as one thrown when the name is already taken, is returned as an
            // initialization failure.
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApiKey(firebaseCredentials.apiKey)
                .setApplicationId(firebaseCredentials.applicationId)
                .setProjectId(firebaseCredentials.projectId)
                .setGcmSenderId(firebaseCredentials.gcmSenderId)
                .build(), NETFLIX_GAMES_FIREBASE_APP_NAME)
            initialized = true
            Log.debug(TAG, "Firebase initialized")
            Outcome.success(Unit)
        } catch (ex: IllegalStateException) {
            Outcome.failureWithException(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED, null, ex)
        }
    }

    override suspend fun fetchToken(): Outcome<String> {
        if (!initialized) {
            Log.debug(TAG, "Token refresh disabled.")
            return Outcome.failure(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED)
        }
        // Suspends until TokenListener resumes the continuation from the task's completion
        // callback. If the lookup below throws, the continuation is resumed here instead, so the
        // caller is not left waiting on a listener that was never attached.
        return suspendCancellableCoroutine { cont ->
            try {
                FirebaseApp.getInstance(NETFLIX_GAMES_FIREBASE_APP_NAME).get(
                        FirebaseMessaging::class.java).token.addOnCompleteListener(
                    TokenListener(
                        cont
                    )
                )
            } catch (ex: IllegalStateException) {
                Log.error(TAG, ex, "Error fetching FCM token")
                cont.resume(
                    Outcome.failureWithException(
                        StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                        null,
                        ex
                    )
                )
            }
        }
    }
}
