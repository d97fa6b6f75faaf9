/*
 * Saves a crash report into preferences with CrashReporter.saveCrashReport and reads it back with
 * reportLastCrash. It checks that the report adds nothing to the shared Logger.sink and that the
 * NF_CrashReport preference is cleared afterwards.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A saved crash report is read once: a report in the engine's own format (no termination type)
 * needs a key the code hides, so it is dropped, and either way the saved report is gone.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {
    @Test
    fun aReportInTheEnginesFormatIsDroppedAndNotReadAgain() {
        val app = RuntimeEnvironment.getApplication()
        // debug is a JSON string whose "data" field is itself a JSON string holding stackTrace;
        // the report has only code and debug.
        val debug = JSONObject().put("data", JSONObject().put("stackTrace", "at engine").toString())
        CrashReporter.saveCrashReport(app, JSONObject().put("code", "11").put("debug", debug.toString()).toString())
        // Logger.sink is shared across tests, so the count taken before reading is the baseline.
        val logged = Logger.sink.records().size

        CrashReporter.reportLastCrash(app)

        assertEquals(logged, Logger.sink.records().size)
        // The saved report is removed even though it was not logged, so a second reportLastCrash
        // finds nothing.
        assertNull(PreferenceUtils.getString(app, "NF_CrashReport", null))
    }
}
