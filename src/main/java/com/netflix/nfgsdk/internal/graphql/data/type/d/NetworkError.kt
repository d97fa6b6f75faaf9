/*
 * Serializes a TimingEventArgs input, named by its full package path, as up to ten optional fields
 * in request JSON. Each field goes through the same three steps: check for Optional.Present, write
 * the key, then pass the wrapper to Adapters.e around Adapters.k for the Int fields or Adapters.i
 * for the String fields. Absent fields leave no trace in the output, and fromJson never reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs> {
  override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs {
    // Reading this input type back is rejected with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs,
  ) {
    // Keys come out in this fixed order, memoryInMB first and nrdpDeviceModel last, skipping
    // absent ones; if only osApi and formFactor are Present, exactly two pairs are written, osApi
    // before formFactor.
    if (value.memoryInMB is Optional.Present) {
      writer.name("memoryInMB")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters,
          value.memoryInMB as Optional.Present<Int?>)
    }
    if (value.manufacturer is Optional.Present) {
      writer.name("manufacturer")
      Adapters.e(Adapters.i).toJson(writer,
          customScalarAdapters, value.manufacturer as Optional.Present<String?>)
    }
    if (value.modelName is Optional.Present) {
      writer.name("modelName")
      Adapters.e(Adapters.i).toJson(writer,
          customScalarAdapters, value.modelName as Optional.Present<String?>)
    }
    // osApi is, with memoryInMB, one of only two Int fields, so it is cast to
    // Optional.Present<Int?> and paired with Adapters.k instead of Adapters.i.
    if (value.osApi is Optional.Present) {
      writer.name("osApi")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters,
          value.osApi as Optional.Present<Int?>)
    }
    if (value.chipset is Optional.Present) {
      writer.name("chipset")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.chipset as Optional.Present<String?>)
    }
    if (value.chipsetHardware is Optional.Present) {
      writer.name("chipsetHardware")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          value.chipsetHardware as Optional.Present<String?>)
    }
    if (value.webViewPackageName is Optional.Present) {
      writer.name("webViewPackageName")
      Adapters.e(Adapters.i).toJson(writer,
          customScalarAdapters, value.webViewPackageName as Optional.Present<String?>)
    }
    if (value.webViewVersionName is Optional.Present) {
      writer.name("webViewVersionName")
      Adapters.e(Adapters.i).toJson(writer,
          customScalarAdapters, value.webViewVersionName as Optional.Present<String?>)
    }
    if (value.formFactor is Optional.Present) {
      writer.name("formFactor")
      Adapters.e(Adapters.i).toJson(writer,
          customScalarAdapters, value.formFactor as Optional.Present<String?>)
    }
    // No object delimiters are written after the last field; closing the JSON object is left to
    // the caller, as opening it was.
    if (value.nrdpDeviceModel is Optional.Present) {
      writer.name("nrdpDeviceModel")
      Adapters.e(Adapters.i).toJson(writer,
          customScalarAdapters, value.nrdpDeviceModel as Optional.Present<String?>)
    }
  }
}
