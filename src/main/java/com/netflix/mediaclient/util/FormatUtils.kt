package com.netflix.mediaclient.util

/**
 * Formats this pattern with the arguments, as String.format does in the default locale.
 */
fun String.formatWith(vararg args: Any?): String = String.format(this, *args)
