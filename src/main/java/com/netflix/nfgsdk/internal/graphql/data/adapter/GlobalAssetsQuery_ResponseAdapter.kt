/*
 * Converts the global-assets response between JSON and the Data, GlobalAsset and Artwork classes.
 * Parsing runs top-down: GlobalAssetsAdapter reads a nullable list of nullable objects, each
 * handed to ArtworkAdapter, which passes its artwork object to UrlAdapter for the url string.
 * Every field is nullable, so an absent or null key yields null rather than an error. toJson
 * writes the same three levels back in the same shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger as GlobalAssetsQuery

object GlobalAssetsQuery_ResponseAdapter {
  object UrlAdapter : Adapter<GlobalAssetsQuery.Artwork> {
    val FIELD_NAMES = listOf("url")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GlobalAssetsQuery.Artwork {
      // Stays null when the object has no url key, which the constructor below accepts because url
      // is nullable.
      var url: String? = null

      while (true) {
        // Matches the next key against FIELD_NAMES; only index 0 is handled, and any other result
        // ends the loop.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GlobalAssetsQuery.Artwork(
          url = url,
          )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalAssetsQuery.Artwork,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

    }
  }

  object ArtworkAdapter : Adapter<GlobalAssetsQuery.GlobalAsset> {
    val FIELD_NAMES = listOf("artwork")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GlobalAssetsQuery.GlobalAsset {
      var artwork: GlobalAssetsQuery.Artwork? = null

      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj() opens and closes the nested JSON object around UrlAdapter, and nullable() turns
          // a JSON null into a null Artwork instead of trying to read an object.
          0 ->
                artwork =
                UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GlobalAssetsQuery.GlobalAsset(
          artwork =
          artwork,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalAssetsQuery.GlobalAsset,
    ) {
      writer.name("artwork")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  object GlobalAssetsAdapter : Adapter<GlobalAssetsQuery.Data> {
    val FIELD_NAMES = listOf("globalAssets")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GlobalAssetsQuery.Data {
      var globalAssets: List<GlobalAssetsQuery.GlobalAsset?>? = null

      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // The adapter chain reads inside out: null for the whole field, otherwise an array whose
          // elements may each be null or an object parsed by ArtworkAdapter; for example [null,
          // {"artwork": null}] gives a two-element list holding null and a GlobalAsset with a null
          // artwork.
          0 ->
                globalAssets =
                ArtworkAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GlobalAssetsQuery.Data(
          globalAssets =
          globalAssets,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GlobalAssetsQuery.Data,
    ) {
      writer.name("globalAssets")
      ArtworkAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.globalAssets)
    }
  }

  }
