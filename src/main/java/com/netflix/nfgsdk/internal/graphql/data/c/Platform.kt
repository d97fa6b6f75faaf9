/*
 * Writes the nine variables of the InterfaceProxyHelper query in a fixed order. They are an
 * optional options object, the integer sizes rows and cols, four optional cursor and version
 * strings, and two required image-parameter input objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.d.AppHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CpuMetrics
import p3.g_2

public object Platform {
  public fun serializeVariables(
    writer: g_2,
    `value`: com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("options")
    // options is nullable, so a null value is still written, as JSON null, rather than skipped.
    AppHeartbeat.obj().nullable().toJson(writer, customScalarAdapters, value.options)
    writer.name("rows")
    IntAdapter.toJson(writer, customScalarAdapters, value.rows)
    writer.name("cols")
    IntAdapter.toJson(writer, customScalarAdapters, value.cols)
    writer.name("rowCursor")
    // The four cursor and version strings may be null and are then sent as JSON null, while rows
    // and cols go through the non-null IntAdapter.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowCursor)
    writer.name("entityCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
    writer.name("pageVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageVersion)
    writer.name("sectionVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)
    writer.name("imageParamsForBoxart")
    // Both image-parameter objects are required inputs and share the same CpuMetrics adapter.
    CpuMetrics.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
    writer.name("imageParamsForAppIcon")
    CpuMetrics.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
  }
}
