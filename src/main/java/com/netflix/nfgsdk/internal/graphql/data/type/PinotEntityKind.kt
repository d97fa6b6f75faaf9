/*
 * safeValueOf scans entries for an equal rawValue; with UNKNOWN__ the only entry, every string,
 * e.g. "X", yields UNKNOWN__ without throwing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Enum PinotEntityKind (canHandleEntityKinds of PinotCapabilitiesEntityTreatmentBaseInput). No file
 * names its values, so only UNKNOWN__ stands here.
 */
enum class PinotEntityKind(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PinotEntityKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
