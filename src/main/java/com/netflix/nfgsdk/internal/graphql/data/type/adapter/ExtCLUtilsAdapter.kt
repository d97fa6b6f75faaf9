/*
 * Writes the ExtCLUtils input type as request JSON, with one optional base field encoded by an
 * adapter chain around the Device adapter. fromJson refuses to read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.Device as DeviceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ExtCLUtils
import p3.f_2
import p3.g_2

object ExtCLUtilsAdapter : Adapter<ExtCLUtils> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ExtCLUtils {
    // Reading this type throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ExtCLUtils) {
    // When base is absent nothing is written, so a value built without base produces no fields
    // from this adapter.
    if(value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(DeviceAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
    }
  }
}
