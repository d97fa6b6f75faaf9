/*
 * Declares the push-service steps: check the declared services, initialize with credentials, then
 * fetch a token. Each step answers with an Outcome.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.games.internal.Outcome

/** The push service the SDK onboards with, as [FirebaseServiceImpl] implements it. */
interface PushServiceApi {
    fun getInitialized(): Boolean

    /** Checks that the app declares the SDK's messaging service and no other. */
    fun checkServices(context: Context): Outcome<Unit>

    /**
     * The credentials may be null.
     */
    fun initialize(context: Context, firebaseCredentials: FirebaseCredentials?): Outcome<Unit>

    suspend fun fetchToken(): Outcome<String>
}
