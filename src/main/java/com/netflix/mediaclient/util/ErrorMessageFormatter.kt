/*
 * Builds error text by joining a message and the localized error-code string with
 * ErrorFormat.separator, and describes a StatusCode more fully when debugging is enabled.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.R

object ErrorMessageFormatter {

    @JvmStatic
    fun formatMessage(context: Context, messageRes: Int, errorCode: String): String {
        return context.getString(messageRes) + ErrorFormat.separator +
            context.getString(R.string.error_code, errorCode)
    }

    @JvmStatic
    fun formatMessage(context: Context, message: String?, errorCode: String?): String {
        // With both parts present they are joined. A code alone gives only the code string, and a
        // message alone is returned unchanged. When both are null, the result is an empty string.
        return when {
            message != null && errorCode != null -> message + ErrorFormat.separator +
                context.getString(R.string.error_code, errorCode)
            errorCode != null -> context.getString(R.string.error_code, errorCode)
            message != null -> message
            else -> ""
        }
    }

    @JvmStatic
    fun describe(statusCode: StatusCode): String {
        // Debug builds show both the numeric value and the name; otherwise the StatusCode's own
        // toString is used.
        return if (DebugUtils.isEnabled())
            "StatusCode: [code: ${statusCode.intValue()}, name: ${statusCode.name}]"
        else
            statusCode.toString()
    }
}
