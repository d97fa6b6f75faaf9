/*
 * Checks that FirebaseServiceImpl, initialized with null as its second argument, reports that
 * credentials were not found and stays uninitialized. A token fetch made afterwards yields a null
 * value with an initialization-failed status.
 */
package com.netflix.fcm

import androidx.test.core.app.ApplicationProvider
import com.netflix.mediaclient.StatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseServiceImplTest {
    // Without credentials Firebase is not started, and no token is asked for until it is.
    @Test
    fun withoutCredentialsNothingStartsAndNoTokenIsFetched() = runBlocking {
        val push = FirebaseServiceImpl()

        val init = push.initialize(ApplicationProvider.getApplicationContext(), null)
        assertEquals(StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND, init.status().statusCode())
        assertFalse(push.getInitialized())

        // Called only after the failed `initialize`, so the fetch runs on a service whose
        // `getInitialized()` is false.
        val token = push.fetchToken()
        assertEquals(null, token.value)
        assertEquals(StatusCode.NOTIFICATION_FIREBASE_INITIALIZATION_FAILED, token.status().statusCode())
    }
}
