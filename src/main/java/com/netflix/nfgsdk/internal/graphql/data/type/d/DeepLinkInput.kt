/*
 * Turns a treatment input object into GraphQL request JSON by writing its one optional field,
 * base, and refuses to read one back. toJson writes only a name and value pair, so the caller must
 * already have opened the enclosing object. The nested base object is handed to
 * ContextTypeAdapter, wrapped to handle the Optional, null and object layers.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardContinueGameplayEntityTreatmentInput as NotificationsApi
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

public object DeepLinkInput : Adapter<NotificationsApi> {
  /**
   * Kotlin's error throws IllegalStateException, so any attempt to parse this input type from a
   * response fails at once.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      NotificationsApi = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationsApi,
  ) {
    // An absent base is skipped, which leaves the key out. Present(null) still writes "base": null
    // through the nullable wrapper.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The cast gives present() the element type it needs. obj() writes base as its own braced
      // object, delegating the fields inside to ContextTypeAdapter.
      ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
