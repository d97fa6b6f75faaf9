/*
 * Links a Firebase Task to a suspended coroutine: FirebaseServiceImpl.fetchToken attaches this
 * listener to the messaging token task. On completion, onComplete resumes the waiting continuation
 * once, either with the token string or with a GET_TOKEN_ERROR failure that carries the task's
 * exception, which may be null. Its logs use the FirebaseServiceImpl tag, so messages from both
 * classes appear together.
 */
package com.netflix.fcm

import com.netflix.games.internal.Outcome
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnCompleteListener as c_2
import com.google.android.gms.tasks.Task as g_2

internal class TokenListener<TResult>(private val continuation: CancellableContinuation<Outcome<String>>) : c_2<TResult> {

    override fun onComplete(task: g_2<TResult>) {
        if (!task.isSuccessful) {
            if (task.exception == null) {
                Log.warn("nf_FirebaseServiceImpl", "Fetching FCM registration token failed")
            } else {
                Log.logException("nf_FirebaseServiceImpl", task.exception!!, "Fetching FCM registration token failed")
            }
            continuation.resume(Outcome.failureWithException(StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR, null, task.exception))
            return
        }
        // The result is cast to String, which matches the messaging token task that fetchToken
        // attaches this listener to.
        val token = task.result as String
        // The token itself is kept out of the log.
        Log.debug("nf_FirebaseServiceImpl", "FCM registration token fetched")
        continuation.resume(Outcome.success(token))
    }
}
