/*
 * Two newlines, which leave one blank line between message and code.
 */
package com.netflix.mediaclient.util

/** Separates an error message from the error-code line under it. */
object ErrorFormat {
    const val separator = "\n\n"
}
