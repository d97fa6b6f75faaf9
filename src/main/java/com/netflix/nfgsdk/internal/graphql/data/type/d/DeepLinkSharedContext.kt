/*
 * Serializes an update input with two optional fields, base and canHandleActions, in that fixed
 * order, and throws if asked to deserialize. Each field is written only when its Optional is
 * Present. The nested base object goes through ContextTypeAdapter, and the action list goes
 * through DumpEventAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SmallGameUpdateInput as CrashReportingApi
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ValidateInputAdapter as DumpEventAdapter

public object DeepLinkSharedContext : Adapter<CrashReportingApi> {
  /**
   * Parsing is unsupported for this input type; error throws IllegalStateException.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      CrashReportingApi = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CrashReportingApi,
  ) {
    // Absent means the key is not emitted at all, while Present(null) emits an explicit null.
    if (value.base is Optional.Present) {
      writer.name("base")
      ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
    // canHandleActions is checked on its own, so either field may appear without the other. For
    // example, only Present actions gives just the canHandleActions key.
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      // list() writes a JSON array and runs DumpEventAdapter once per element. nullable() lets a
      // Present(null) list come out as null instead of an array.
      DumpEventAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.canHandleActions)
    }
  }
}
