/*
 * getErrorCode gives the code as decimal text, such as "-3", and getErrorType passes the same code
 * to ErrorCodes.getErrorString; both read only the code.
 */
package com.netflix.nfgsdk.internal.cloudsave.errors

import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

/** A result's error as CL events carry it: the code as text and the code's name; null without an error. */
object ErrorMappings {
    @JvmStatic
    fun getErrorCode(error: Error?): String? = error?.code?.toString()

    @JvmStatic
    fun getErrorType(error: Error?): String? = error?.let { ErrorCodes.getErrorString(it.code) }
}
