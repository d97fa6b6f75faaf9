/*
 * Reads the upiHandleAvailability result into NoConnectionError values and writes it back.
 * DataAdapter hands the nullable field to UpiHandleAvailability, which matches __typename against
 * the available and unavailable branches and re-reads the buffered object for the one that
 * matches. LocalizedDescription and Alert each pair their own __typename with a shared fragment
 * adapter that re-reads the same object. Every adapter that rewinds is therefore reached through
 * obj(true). Apart from __typename nothing here is required: absent or null fields come back as
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.ValueFragmentImpl_ResponseAdapter

/**
 * Response adapters of upiHandleAvailability (the query class is named NoConnectionError):
 * `upiHandleAvailability(handle: $handle) { __typename ... on UPIHandleAvailable { localizedDescription
 * { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } }`.
 */
object UpiHandleAvailabilityAdapters {
  object DataAdapter : Adapter<NoConnectionError.Data> {
    val RESPONSE_NAMES = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.Data {
      var availability: NoConnectionError.UpiHandleAvailability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both give Data with a null availability; obj(true)
          // buffers the object because UpiHandleAvailability rewinds it.
          0 -> availability = UpiHandleAvailability.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, unlike the nested adapters, because this field is
      // nullable.
      return NoConnectionError.Data(availability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.Data) {
      writer.name("upiHandleAvailability")
      UpiHandleAvailability.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiHandleAvailability)
    }
  }

  /** __typename, then the inline fragment it names, read again from the start of the same object. */
  object UpiHandleAvailability : Adapter<NoConnectionError.UpiHandleAvailability> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * The loop reads only __typename. Each branch after it then rewinds and re-reads the whole
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.UpiHandleAvailability {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The Elvis operator with missingField throws when __typename never appeared, so __typename
      // is non-null below.
      val __typename = typename ?: missingField(reader, "__typename")
      // A local helper, so each branch test uses the same falseVariables and deferred fragment
      // identifiers from customScalarAdapters.
      fun matches(type: String) = possibleTypes(type).evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      var onAvailable: NoConnectionError.OnUPIHandleAvailable? = null
      // Example: __typename "UPIHandleAvailable" fills onAvailable and leaves onUnavailable null;
      // any name not tested here leaves both null.
      if (matches("UPIHandleAvailable")) {
        // Rewind first: the loop above has already consumed keys of this object, and the branch
        // must read it from its start.
        reader.rewind()
        onAvailable = OnUPIHandleAvailable.fromJson(reader, customScalarAdapters)
      }
      var onUnavailable: NoConnectionError.OnUPIHandleUnavailableError? = null
      if (matches("UPIHandleUnavailableError")) {
        reader.rewind()
        onUnavailable = OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters)
      }
      return NoConnectionError.UpiHandleAvailability(__typename, onAvailable, onUnavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Branch fields are written after __typename into the same object; a null branch writes
      // nothing.
      value.onUPIHandleAvailable?.let { OnUPIHandleAvailable.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnUPIHandleAvailable : Adapter<NoConnectionError.OnUPIHandleAvailable> {
    val RESPONSE_NAMES = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.OnUPIHandleAvailable {
      var description: NoConnectionError.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object because LocalizedDescription rewinds it to give the
          // fragment adapter every key.
          0 -> description = LocalizedDescription.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NoConnectionError.OnUPIHandleAvailable(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      LocalizedDescription.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /** __typename beside the localizedStringFields fragment, which reads the same object again. */
  object LocalizedDescription : Adapter<NoConnectionError.LocalizedDescription> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.LocalizedDescription {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind even when __typename was found, so the localizedStringFields adapter sees every
      // key, __typename included.
      reader.rewind()
      val fields = ValueFragmentImpl_ResponseAdapter.ValueFragmentAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been read, so a failure while reading
      // the fragment surfaces before a missing __typename does.
      return NoConnectionError.LocalizedDescription(typename ?: missingField(reader, "__typename"), fields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, mirroring how
      // they were read.
      ValueFragmentImpl_ResponseAdapter.ValueFragmentAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object OnUPIHandleUnavailableError : Adapter<NoConnectionError.OnUPIHandleUnavailableError> {
    val RESPONSE_NAMES = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.OnUPIHandleUnavailableError {
      var alert: NoConnectionError.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The alert is nullable; obj(true) buffers it for the rewind inside Alert.
          0 -> alert = Alert.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NoConnectionError.OnUPIHandleUnavailableError(alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.OnUPIHandleUnavailableError) {
      writer.name("alert")
      Alert.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /** __typename beside the alertFields fragment, which reads the same object again. */
  object Alert : Adapter<NoConnectionError.Alert> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError.Alert {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass read as LocalizedDescription, with AlertFieldsAdapters.Alert as the fragment
      // adapter.
      reader.rewind()
      val fields = AlertFieldsAdapters.Alert.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here, after the alert fields were already read.
      return NoConnectionError.Alert(typename ?: missingField(reader, "__typename"), fields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapters.Alert.toJson(writer, customScalarAdapters, value.alertFields)
    }
  }
}
