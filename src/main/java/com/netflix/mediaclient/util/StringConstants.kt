package com.netflix.mediaclient.util

/** Joiners of texts the server sends in parts. */
object StringConstants {
    /** Between the items of a list in one line. */
    const val LIST_SEPARATOR = ", "

    /** Between lines. */
    const val SEPARATOR = "\n"
}
