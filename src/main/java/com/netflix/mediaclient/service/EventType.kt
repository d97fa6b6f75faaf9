/*
 * Each constant keeps its name private and exposes it through value(); for example, SdkInit gives
 * sdkInit.
 */
package com.netflix.mediaclient.service

/** The kinds of debug event [DiagnosticsReporter] sends; [value] goes into the event's "type". */
enum class EventType(private val value: String) {
    SdkInit("sdkInit"),
    Logout("logout");

    fun value(): String = value
}
