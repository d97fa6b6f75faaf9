/*
 * Reads and writes a polymorphic stat outcome whose concrete kind is given by its __typename. The
 * kind is either a success carrying a stat name and an Int value, or one of two error kinds that
 * carry only __typename. StatResultAdapter first scans the object for __typename alone. For each
 * concrete type that the typename matches, it then rewinds the reader and lets that type's adapter
 * read the whole object again, storing the result in the matching field while the others stay
 * null. Writing reverses this: it emits __typename and then each non-null branch into the same
 * open JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.deferredFragmentIds
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome as StatResult

object StatResultAdapters {
  object StatValueSuccessAdapter : Adapter<StatResult.OnNGPStat_StatValueSuccess> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("statDefinitionName",
        "aggregatedStatValueAsInt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatResult.OnNGPStat_StatValueSuccess {
      var statDefinitionName: String? = null
      var aggregatedStatValueAsInt: Int? = null

      // Reads keys until selectName returns an index outside this list. The outer adapter has
      // already rewound the reader, so this pass starts again at the beginning of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both success fields are required. If either is missing, parsing ends through missingField
      // instead of building a partial success.
      if (statDefinitionName == null) {
        missingField(reader, "statDefinitionName")
      }

      if (aggregatedStatValueAsInt == null) {
        missingField(reader, "aggregatedStatValueAsInt")
      }

      return StatResult.OnNGPStat_StatValueSuccess(
        statDefinitionName = statDefinitionName,
        aggregatedStatValueAsInt = aggregatedStatValueAsInt
      )
    }

    /**
     * Writes into an object the caller has already opened. StatResultAdapter calls this right
     * after writing __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult.OnNGPStat_StatValueSuccess
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  object UnknownStatDefinitionErrorAdapter : Adapter<StatResult.OnNGPStat_UnknownStatDefinitionError> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatResult.OnNGPStat_UnknownStatDefinitionError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The error kinds read nothing but __typename, and they still require it even though the
      // outer adapter has already checked it.
      if (typename == null) {
        missingField(reader, "__typename")
      }

      return StatResult.OnNGPStat_UnknownStatDefinitionError(
        __typename = typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult.OnNGPStat_UnknownStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object StatValueNotFoundErrorAdapter : Adapter<StatResult.OnNGPStat_StatValueNotFoundError> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatResult.OnNGPStat_StatValueNotFoundError {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (typename == null) {
        missingField(reader, "__typename")
      }

      return StatResult.OnNGPStat_StatValueNotFoundError(
        __typename = typename
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult.OnNGPStat_StatValueNotFoundError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object StatResultAdapter : Adapter<StatResult> {
    /**
     * The first pass looks for __typename only. The branch fields are read later by the per-type
     * adapters.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatResult {
      var typename: String? = null
      var statValueSuccess: StatResult.OnNGPStat_StatValueSuccess? = null
      var unknownStatDefinitionError: StatResult.OnNGPStat_UnknownStatDefinitionError? = null
      var statValueNotFoundError: StatResult.OnNGPStat_StatValueNotFoundError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no branch can be chosen. An object lacking it therefore fails with
      // IllegalStateException rather than going through missingField.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For each matching concrete type, rewind and read the object again with its adapter.
      val condition = possibleTypes("NGPStat_StatValueSuccess")
      // For example, typename NGPStat_StatValueNotFoundError fails this check and the next one and
      // passes only the third, so only statValueNotFoundError is filled. A typename that matches
      // none of the three leaves all three null and keeps just __typename.
      if (condition.evaluate(customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
        // Rewinding is needed because the first pass has already consumed the object's keys. The
        // reader must support rewind for this step to work.
        reader.rewind()
        statValueSuccess = StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition1 = possibleTypes("NGPStat_UnknownStatDefinitionError")
      if (condition1.evaluate(customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        unknownStatDefinitionError =
            UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      val condition2 = possibleTypes("NGPStat_StatValueNotFoundError")
      if (condition2.evaluate(customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        statValueNotFoundError =
            StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // Each condition names a single distinct type, so at most one of the three branch fields is
      // non-null, while __typename is always set.
      return StatResult(
        __typename = typename,
        onNGPStat_StatValueSuccess = statValueSuccess,
        onNGPStat_UnknownStatDefinitionError = unknownStatDefinitionError,
        onNGPStat_StatValueNotFoundError = statValueNotFoundError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatResult
    ) {
      // __typename is written first, then each non-null branch adds its own keys to the same
      // object. A success outcome therefore produces __typename, statDefinitionName and
      // aggregatedStatValueAsInt.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPStat_StatValueSuccess != null) {
        StatValueSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_StatValueSuccess)
      }
      if (value.onNGPStat_UnknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPStat_UnknownStatDefinitionError)
      }
      if (value.onNGPStat_StatValueNotFoundError != null) {
        StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPStat_StatValueNotFoundError)
      }
    }
  }
}
