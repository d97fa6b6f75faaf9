/*
 * Exercises the app's Log wrapper under Robolectric by reading what reached android.util.Log
 * through ShadowLog's captured entries for the tag "nf_test". The tests check that format strings
 * and varargs are applied, that each call form keeps its level and attached Throwable, that the
 * global disable switch silences every form, and that stack traces are capped. Because the switch
 * is a static, the @After step writes it back by reflection and clears ShadowLog before the next
 * test runs.
 */
package com.netflix.mediaclient

import android.util.Log as AndroidLog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogTest {

    @After
    fun enableAgain() {
        // disable() has no way back; the switch is reset so later tests in this process still log.
        Log::class.java.getDeclaredField("isEnabled").apply { isAccessible = true }.setBoolean(null, true)
        // ShadowLog keeps entries for the whole process, so clearing them stops one test's lines
        // from showing up in another test's getLogsForTag.
        ShadowLog.clear()
    }

    @Test
    fun callFormsFormatTheirArgumentsAndKeepLevelAndThrowable() {
        val failure = IllegalStateException("boom")
        Log.debugFormat("nf_test", "onActivityStarted %s", "Main")
        // A null vararg is formatted by %s as the text "null", which gives "count 3 of null" at
        // ERROR level.
        Log.e("nf_test", "count %d of %s", 3, null)
        // The trailing Throwable is not a format argument: the message stays "with cause" and the
        // exception is attached as logs[2].throwable.
        Log.w("nf_test", "with cause", failure)
        Log.write("nf_test", failure, "written")

        val logs = ShadowLog.getLogsForTag("nf_test")
        assertEquals(listOf("onActivityStarted Main", "count 3 of null", "with cause", "written"), logs.map { it.msg })
        assertEquals(listOf(AndroidLog.DEBUG, AndroidLog.ERROR, AndroidLog.WARN, AndroidLog.ERROR), logs.map { it.type })
        assertSame(failure, logs[2].throwable)
        assertSame(failure, logs[3].throwable)
    }

    @Test
    fun disableSilencesEveryCallForm() {
        Log.disable()
        Log.d("nf_test", "plain")
        Log.error("nf_test", "fmt %s", "x")
        Log.logThrowable("nf_test", RuntimeException(), "thrown")

        assertTrue(ShadowLog.getLogsForTag("nf_test").isEmpty())
        // Disabling also turns off the debug check that callers can use to skip building messages.
        assertEquals(false, Log.isDebugEnabled())
    }

    @Test
    fun stackTraceIsCutAt4000CharactersAndNullGivesEmpty() {
        val deep = RuntimeException("x".repeat(5000))
        // A 5000-character message plus the trace lines is longer than the cap, so the result is
        // exactly 4000 characters long.
        assertEquals(4000, Log.getStackTraceString(deep).length)
        assertEquals("", Log.getStackTraceString(null))
    }
}
