/*
 * Writes the section-edge query variables into the current JSON object in fixed order. The scalar
 * keys come first, followed by two image-parameter objects, each serialized by
 * ImageParams_InputAdapter wrapped in obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery as SectionEntitiesQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParams_InputAdapter

object SectionEntitiesQuery_VariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: SectionEntitiesQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("cols")
    IntAdapter.toJson(writer, customScalarAdapters, value.cols)
    writer.name("entityCursor")
    // entityCursor and sectionVersion use NullableStringAdapter, so a null value is written as
    // JSON null rather than left out; cols and sectionEdgeId use non-null adapters.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
    writer.name("sectionVersion")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)
    writer.name("sectionEdgeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeId)

    writer.name("imageParamsForBoxart")
    ImageParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)

    writer.name("imageParamsForAppIcon")
    ImageParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)

  }
}
