/*
 * Maps an input-field fragment, the TextInputConfig type aliased as InputField, to and from JSON.
 * StartSessionAdapter handles the six top-level keys and passes the nested label object to
 * MetricAdapter, which holds a single value string. Both adapters read by looping over the reader
 * until an index outside their name list comes back. On output they write every key name
 * unconditionally, in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig as InputField

object InputFieldResponseAdapter {
  object StartSessionAdapter : a_2<InputField> {
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "validationPattern",
      "masked",
      "minLength",
      "maxLength",
      "value",
    )

    /**
     * A missing key leaves its field null rather than stopping the parse, and if a key repeats,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): InputField {
      var label: InputField.Label? = null
      var validationPattern: String? = null
      var masked: Boolean? = null
      var minLength: Int? = null
      var maxLength: Int? = null
      var value: String? = null
      loop@ while(true) {
        // Cases 0 to 5 follow the order of RESPONSE_NAMES, so adding or reordering a name there
        // needs the same change here and in toJson.
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            label = b_2.b(b_2.c(MetricAdapter)).fromJson(reader,
                customScalarAdapters)
          }
          1 -> {
            validationPattern = b_2.i.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            masked = b_2.l.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            // minLength and maxLength use the same adapter and are never checked against each
            // other, so a minimum above the maximum passes through unchanged.
            minLength = b_2.k.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            maxLength = b_2.k.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            value = b_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return InputField(
        label = label,
        validationPattern = validationPattern,
        masked = masked,
        minLength = minLength,
        maxLength = maxLength,
        value = value
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: InputField
    ) {
      writer.name("label")
      b_2.b(b_2.c(MetricAdapter)).toJson(writer, customScalarAdapters, value.label)
      writer.name("validationPattern")
      b_2.i.toJson(writer, customScalarAdapters, value.validationPattern)
      writer.name("masked")
      b_2.l.toJson(writer, customScalarAdapters, value.masked)
      writer.name("minLength")
      b_2.k.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      b_2.k.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object MetricAdapter : a_2<InputField.Label> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value",
    )

    /**
     * Unlike the loop above, this one returns from inside the else branch instead of breaking out.
     * The result is the same: a Label whose value is null if the key never arrived.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): InputField.Label {
      var value: String? = null
      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            value = b_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> return InputField.Label(
            value = value
          )
        }
      }
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: InputField.Label
    ) {
      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
