/*
 * Checks how StatusCode sorts its codes into success and error and how its fromValue lookup works.
 * It also checks that CommonStatus and NetflixStatus take their success flags from the code they
 * hold; this is plain JVM code with no Robolectric runner.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StatusTest {

    @Test
    fun onlyOkSucceedsAndEveryOtherCodeIsAnError() {
        // Every constant other than OK is collected here so the next checks can show that OK is
        // the only code that is not an error.
        val errors = StatusCode.values().filter { it != StatusCode.OK }
        assertFalse(StatusCode.OK.isError())
        assertTrue(errors.all { it.isError() })

        assertTrue(CommonStatus.OK.isSucceeded)
        assertTrue(CommonStatus.OK.isSuccess())
        // A failed NetflixStatus reports all three checks the same way: not succeeded, error and
        // failure.
        val failed = NetflixStatus(StatusCode.NETWORK_ERROR)
        assertFalse(failed.isSucceeded)
        assertTrue(failed.isError())
        assertTrue(failed.isFailure())
        // A status without a code has not succeeded.
        assertFalse(NetflixStatus(null).isSucceeded)
    }

    @Test
    fun fromValueFindsEachCodeAndNullForUnknownValues() {
        StatusCode.values().forEach { assertSame(it, StatusCode.fromValue(it.value)) }
        // If two constants shared a value, the set would be smaller than the list and fromValue
        // could not return each constant for its own value.
        assertEquals(StatusCode.values().size, StatusCode.values().map { it.value }.toSet().size)
        // A value that no constant has gives null rather than an exception.
        assertNull(StatusCode.fromValue(12345))
    }
}
