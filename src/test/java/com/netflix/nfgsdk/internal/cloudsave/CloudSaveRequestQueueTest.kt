/*
 * Checks that a request already stored in the queue database reaches the processor only after the
 * user agent reports an active profile. A dynamic proxy stands in for UserAgent. It answers the
 * profile guid p1, reports activation from the mutable profileActive flag, and captures the
 * listener that the queue registers. The queue is started while the profile is inactive and must
 * not process anything. The test then sets the flag, fires the captured listener, and waits up to
 * 10 seconds for the processor to receive namespace p1 and key s1.
 */
package com.netflix.nfgsdk.internal.cloudsave

import androidx.test.core.app.ApplicationProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.cloudsave.queue.CloudSaveRequestQueue
import com.netflix.nfgsdk.internal.cloudsave.queue.OperationType
import com.netflix.nfgsdk.internal.cloudsave.queue.QueueProcessor
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabaseManager
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Requests persisted by an earlier run are replayed once a profile is active. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class CloudSaveRequestQueueTest {
    /**
     * Read by the proxy on every isCurrentProfileActivated call, so flipping it changes the answer
     * from then on.
     */
    private var profileActive = false
    /**
     * Set only when the queue calls addListener on the proxy.
     */
    private var listener: UserStatusListener? = null

    /**
     * Every method not matched below returns null.
     */
    private val userAgent = Proxy.newProxyInstance(
        UserAgent::class.java.classLoader,
        arrayOf(UserAgent::class.java),
    ) { _, method, args ->
        when (method.name) {
            "getCurrentProfileGuid" -> "p1"
            "isCurrentProfileActivated" -> profileActive
            "addListener" -> { listener = args[0] as UserStatusListener; null }
            else -> null
        }
    } as UserAgent

    @Test
    fun persistedRequestIsReplayedOnlyUnderAnActiveProfile() = runBlocking {
        val queueDb = RequestDatabaseManager(ApplicationProvider.getApplicationContext())
        // A SAVE request for profile p1 and slot s1, under request uuid r1, stored as if by an
        // earlier run.
        queueDb.insert(RequestEntry(0, "p1", "s1", "QQ==", 1L, "r1", OperationType.SAVE.ordinal))
        // The processor completes this with the namespace and key it is asked to process; any
        // later call leaves the first value in place.
        val processed = CompletableDeferred<Pair<String, String>>()
        val processor = object : QueueProcessor {
            override suspend fun processQueue(namespace: String, key: String) {
                processed.complete(namespace to key)
            }
        }
        val callbacks = RequestStore()
        val queue = CloudSaveRequestQueue(processor, SupervisorJob() + Dispatchers.Default)

        queue.start(userAgent, queueDb, callbacks)
        // While isCurrentProfileActivated answers false, start must not hand anything to the
        // processor.
        assertFalse(processed.isCompleted)

        profileActive = true
        // The !! fails the test if start never registered a listener.
        listener!!.onCurrentProfileReadyToUse()
        assertEquals("p1" to "s1", withTimeout(10_000) { processed.await() })
        // After the replay, the RequestStore holds an entry under the persisted request uuid r1.
        assertNotNull(callbacks.get("r1"))
    }
}
