/*
 * Checks formatMessage: a message and the localized error-code line for -100 are joined by
 * ErrorFormat.separator. Either one alone comes back unchanged, and with both missing the result
 * is empty.
 */
package com.netflix.mediaclient.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorMessageFormatterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun messageAndCodeAreJoinedBySeparatorAndEitherMayBeMissing() {
        val codeLine = context.getString(R.string.error_code, "-100")
        assertEquals("No network" + ErrorFormat.separator + codeLine, ErrorMessageFormatter.formatMessage(context, "No network", "-100"))
        assertEquals(codeLine, ErrorMessageFormatter.formatMessage(context, null, "-100"))
        assertEquals("No network", ErrorMessageFormatter.formatMessage(context, "No network", null))
        assertEquals("", ErrorMessageFormatter.formatMessage(context, null as String?, null))
    }
}
