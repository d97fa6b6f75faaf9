/*
 * Turns a stack name into its number and checks numbers. Names match case-sensitively, so "prod"
 * gives INVALID, and INVALID fails isValid.
 */
package com.netflix.mediaclient.service.deviceauth

/**
 * The server stacks automation can point the SDK at (test param `stack`), by number; [INVALID]
 * for a name that is none of them.
 */
object ApiStack {
    const val INVALID = -1
    const val PROD = 0
    const val TEST = 1
    const val STAGING = 2

    private val byName = mapOf("PROD" to PROD, "TEST" to TEST, "STAGING" to STAGING)

    @JvmStatic
    fun fromName(name: String): Int = byName[name] ?: INVALID

    @JvmStatic
    fun isValid(stack: Int): Boolean = stack in byName.values
}
