/*
 * Reads and writes StatOutcome, imported here as StatSubmissionResult, along with its three
 * optional inline parts. StatSubmissionResultAdapter.fromJson first reads __typename and throws
 * IllegalStateException if it is absent. Then it tests each of three type names through n_2.b. On
 * a match, it calls reader.f() and passes the same reader to that part's adapter. toJson mirrors
 * this: it writes __typename first, then writes each non-null part inline through that part's
 * adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome as StatSubmissionResult

internal object StatSubmissionResultAdapters {
  /**
   * Handles the success part, which has a String name and two Int values. Each of the three is
   * passed to f_2.a if it is still null after reading.
   */
  object OnSubmitStatValueAsIntSuccessAdapter : a_2<StatSubmissionResult.OnNGPStat_SubmitStatValueAsIntSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
        "statDefinitionName",
        "statValue",
        "aggregatedStatValue"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): StatSubmissionResult.OnNGPStat_SubmitStatValueAsIntSuccess {
      var statDefinitionName: String? = null
      var statValue: Int? = null
      var aggregatedStatValue: Int? = null

      // Positions 0, 1 and 2 fill statDefinitionName through b_2.a, and statValue and
      // aggregatedStatValue through b_2.b. Any other result of reader.g0 ends the loop, and a
      // repeated name overwrites the earlier value.
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> statDefinitionName = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> statValue = b_2.b.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = b_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (statDefinitionName == null) {
        com.apollographql.apollo.api.f_2.a(reader, "statDefinitionName")
      }
      if (statValue == null) {
        com.apollographql.apollo.api.f_2.a(reader, "statValue")
      }
      val _statValue = statValue
      if (aggregatedStatValue == null) {
        com.apollographql.apollo.api.f_2.a(reader, "aggregatedStatValue")
      }
      val _aggregatedStatValue = aggregatedStatValue
      return StatSubmissionResult.OnNGPStat_SubmitStatValueAsIntSuccess(
        statDefinitionName = statDefinitionName,
        statValue = _statValue,
        aggregatedStatValue = _aggregatedStatValue
      )
    }

    /**
     * Writes the three names in RESPONSE_NAMES order with no __typename entry.
     * StatSubmissionResultAdapter.toJson writes __typename before calling this.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: StatSubmissionResult.OnNGPStat_SubmitStatValueAsIntSuccess
    ) {
      writer.name("statDefinitionName")
      b_2.a.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      b_2.b.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("aggregatedStatValue")
      b_2.b.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  /**
   * Holds only __typename and reads it with the same loop-then-check scheme as the success part,
   * using a single position. The archived-error adapter below has the same shape.
   */
  object OnUnknownStatDefinitionErrorAdapter : a_2<StatSubmissionResult.OnNGPStat_UnknownStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): StatSubmissionResult.OnNGPStat_UnknownStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }
      return StatSubmissionResult.OnNGPStat_UnknownStatDefinitionError(
        __typename = typename
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: StatSubmissionResult.OnNGPStat_UnknownStatDefinitionError
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Same as the unknown-error adapter except for the type it builds and returns.
   */
  object OnArchivedStatDefinitionErrorAdapter : a_2<StatSubmissionResult.OnNGPStat_ArchivedStatDefinitionError> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): StatSubmissionResult.OnNGPStat_ArchivedStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }
      return StatSubmissionResult.OnNGPStat_ArchivedStatDefinitionError(
        __typename = typename
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: StatSubmissionResult.OnNGPStat_ArchivedStatDefinitionError
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * The top-level adapter. Its RESPONSE_NAMES holds only __typename, so its first loop fills
   * nothing else.
   */
  object StatSubmissionResultAdapter : a_2<StatSubmissionResult> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): StatSubmissionResult {
      var typename: String? = null

      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the part adapters, a missing __typename fails here directly with
      // IllegalStateException rather than through f_2.a, because every type test below takes
      // __typename as an argument.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")

      // Each inline fragment is read only when the typename satisfies its type condition.
      var onSubmitStatValueAsIntSuccess: StatSubmissionResult.OnNGPStat_SubmitStatValueAsIntSuccess? = null
      // The three tests are independent, not else-if, so every part whose test passes is read and
      // the rest stay null. For example, if only the second test passes, the result has
      // onNGPStat_UnknownStatDefinitionError set and the other two parts null.
      if (n_2.b(n_2.f("NGPStat_SubmitStatValueAsIntSuccess"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // Called once for each passing test, always just before that part's fromJson, so two
        // passing tests mean two calls on the same reader.
        reader.f()
        onSubmitStatValueAsIntSuccess = OnSubmitStatValueAsIntSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      var onUnknownStatDefinitionError: StatSubmissionResult.OnNGPStat_UnknownStatDefinitionError? = null
      if (n_2.b(n_2.f("NGPStat_UnknownStatDefinitionError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.f()
        onUnknownStatDefinitionError = OnUnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      var onArchivedStatDefinitionError: StatSubmissionResult.OnNGPStat_ArchivedStatDefinitionError? = null
      if (n_2.b(n_2.f("NGPStat_ArchivedStatDefinitionError"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.f()
        onArchivedStatDefinitionError = OnArchivedStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // __typename here is the non-null value taken above. Parts whose test failed are passed as
      // null.
      return StatSubmissionResult(
        __typename = __typename,
        onNGPStat_SubmitStatValueAsIntSuccess = onSubmitStatValueAsIntSuccess,
        onNGPStat_UnknownStatDefinitionError = onUnknownStatDefinitionError,
        onNGPStat_ArchivedStatDefinitionError = onArchivedStatDefinitionError
      )
    }

    /**
     * Writes __typename first, then each non-null part inline into the same writer, in the same
     * order as the tests in fromJson. A null part writes nothing, and no name is written to
     * enclose a part.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: StatSubmissionResult
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPStat_SubmitStatValueAsIntSuccess?.let { OnSubmitStatValueAsIntSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_UnknownStatDefinitionError?.let { OnUnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_ArchivedStatDefinitionError?.let { OnArchivedStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
