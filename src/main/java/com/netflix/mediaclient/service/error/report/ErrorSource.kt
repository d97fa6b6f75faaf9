/*
 * Entry names appear as written in report text, for example "msl error ...".
 */
package com.netflix.mediaclient.service.error.report

/** The part of the SDK an error report comes from; the code names only the MSL layer. */
@Suppress("EnumEntryName")
enum class ErrorSource {
    msl,
}
