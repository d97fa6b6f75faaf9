/*
 * Collects named arguments in one map and formats them into an ICU template. put, arg and count
 * each add an entry and return the same formatter, so calls chain before format.
 */
package com.netflix.mediaclient.util.format

import android.icu.text.MessageFormat

/**
 * Fills a named-argument ICU message template (as the gdp strings are written); `count` is the
 * template's `count` argument.
 */
class MessageFormatter private constructor(private val template: String) {
    private val args = HashMap<String, Any>()

    fun put(name: String, value: Any): MessageFormatter = arg(name, value)

    fun arg(name: String, value: Any): MessageFormatter {
        // A repeated name keeps its last value.
        args[name] = value
        return this
    }

    fun count(value: Int): MessageFormatter = arg("count", value)

    fun format(): String = MessageFormat(template).format(args)

    companion object {
        fun from(template: String): MessageFormatter = MessageFormatter(template)
    }
}
