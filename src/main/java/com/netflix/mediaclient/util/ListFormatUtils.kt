/*
 * A null list gives empty text, and [1, null, "a"] gives "1,null,a", with no spaces.
 */
package com.netflix.mediaclient.util

/**
 * Joins list values into one text, as HTTP joins a header's values.
 */
object ListFormatUtils {
    @JvmStatic
    fun join(values: List<*>?): String = values?.joinToString(",") ?: ""
}
