/*
 * Serializes a PinotSectionsInput into input JSON made of up to eight optional keys, each paired
 * with its own object adapter. toJson checks every field on its own and writes the present ones in
 * a fixed order, from pinotCarousel through ab74220_pinotHawkinsFlexLayout. fromJson always
 * throws. No key is mandatory, so if every field is absent, no pairs are written at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult as PinotSectionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.d.LoggerState as PinotCarouselInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.NavigationLevelAdapter as PinotGalleryInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.CLContext as PinotListInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EqualsAdapter as PinotSingleItemInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.LoggingEnvelope as PinotZeroItemsInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.LoggingSource as PinotNestedCarouselInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ContextBaseInputAdapter as PinotContainerInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CheckNotNullAdapter as PinotHawkinsFlexLayoutInput_InputAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object PinotSectionsInput_InputAdapter : Adapter<PinotSectionsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionsInput {
    // This type is only ever sent to the server. Decoding it from a response always fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotSectionsInput,
  ) {
    // Each block works the same way: an absent Optional adds nothing, and a present one writes its
    // name and then the Optional through its adapter. For example, if only pinotList and
    // pinotZeroItems are present, exactly those two keys appear, with pinotList first.
    if (value.pinotCarousel is Optional.Present) {
      writer.name("pinotCarousel")
      // The adapter is built per field by wrapping the aliased adapter in Adapters.obj, then
      // Adapters.b, then Adapters.e. Fields differ only in which aliased adapter sits inside.
      Adapters.e(Adapters.b(Adapters.obj(PinotCarouselInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.pinotCarousel)
    }
    if (value.pinotGallery is Optional.Present) {
      writer.name("pinotGallery")
      Adapters.e(Adapters.b(Adapters.obj(PinotGalleryInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.pinotGallery)
    }
    if (value.pinotList is Optional.Present) {
      writer.name("pinotList")
      Adapters.e(Adapters.b(Adapters.obj(PinotListInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.pinotList)
    }
    if (value.pinotSingleItem is Optional.Present) {
      writer.name("pinotSingleItem")
      Adapters.e(Adapters.b(Adapters.obj(PinotSingleItemInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.pinotSingleItem)
    }
    if (value.pinotZeroItems is Optional.Present) {
      writer.name("pinotZeroItems")
      Adapters.e(Adapters.b(Adapters.obj(PinotZeroItemsInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.pinotZeroItems)
    }
    if (value.pinotNestedCarousel is Optional.Present) {
      writer.name("pinotNestedCarousel")
      Adapters.e(Adapters.b(Adapters.obj(PinotNestedCarouselInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.pinotNestedCarousel)
    }
    // The key is written exactly as the property name, prefix included, so renaming the property
    // without changing this string would break the match with the schema field.
    if (value.ab71816_pinotContainer is Optional.Present) {
      writer.name("ab71816_pinotContainer")
      Adapters.e(Adapters.b(Adapters.obj(PinotContainerInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.ab71816_pinotContainer)
    }
    // This is the last key written. Any new field added after it appears later in the output.
    if (value.ab74220_pinotHawkinsFlexLayout is Optional.Present) {
      writer.name("ab74220_pinotHawkinsFlexLayout")
      Adapters.e(Adapters.b(Adapters.obj(PinotHawkinsFlexLayoutInput_InputAdapter, false))).toJson(writer, customScalarAdapters, value.ab74220_pinotHawkinsFlexLayout)
    }
  }
}
