/*
 * Converts a games home page query's response data between JSON and the InterfaceProxyHelper model
 * types, with one Apollo adapter for each nested object. GamesSdkAdapter reads the two top-level
 * fields and hands the page object to DefaultPageAdapter. It hands each list element to
 * ArtworkAdapter, which uses UrlAdapter for the artwork. DefaultPageAdapter reads __typename first
 * and, for listed page types, reads the same object again through the NoConnectionErrorAdapter
 * fragment adapter. Each toJson writes fields in the same order and shape that the matching
 * fromJson accepts, so both sides must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AuthFailureError
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import p3.f_2
import p3.g_2

object LoggerState {
  public object GamesSdkAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Data> {
    /**
     * The when branches below go by position in this list: index 0 is pinotGamesSdkHomePage and
     * index 1 is globalAssets, so reordering one means reordering the other.
     */
    public val fieldNames: List<String> = listOf(
        "pinotGamesSdkHomePage",
        "globalAssets"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Data {
      var pinotGamesSdkHomePage:
          com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.PinotGamesSdkHomePage? = null
      var globalAssets:
          List<com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.GlobalAsset?>? = null
      // Both fields are optional, so a field that never appears leaves its variable null. A field
      // seen twice keeps the last value read, and any result other than 0 or 1 ends the loop.
      while (true) {
        when (reader.g0(fieldNames)) {
          // obj(true) buffers the page object, so DefaultPageAdapter can go back over it a second
          // time to read its fragment.
          0 -> pinotGamesSdkHomePage =
              DefaultPageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The wrappers apply inside out: each element may be null and so may the whole list. For
          // example, JSON [null, {...}] gives a two-entry list whose first entry is null.
          1 -> globalAssets =
              ArtworkAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Data(
          pinotGamesSdkHomePage = pinotGamesSdkHomePage,
          globalAssets = globalAssets
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Data
    ) {
      // Both names are written even when the values are null; the nullable wrappers then emit JSON
      // null.
      writer.name("pinotGamesSdkHomePage")
      DefaultPageAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.pinotGamesSdkHomePage)
      writer.name("globalAssets")
      ArtworkAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.globalAssets)
    }
  }

  public object ArtworkAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.GlobalAsset> {
    /**
     * Positions here match the when branches in fromJson: 0 is unifiedEntityId, 1 is artwork.
     */
    public val fieldNames: List<String> = listOf(
        "unifiedEntityId",
        "artwork"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.GlobalAsset {
      var unifiedEntityId: String? = null
      var artwork: com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Artwork? = null
      loop@ while (true) {
        when (reader.g0(fieldNames)) {
          // unifiedEntityId is the only required field of a GlobalAsset; it uses the non-null
          // StringAdapter and is checked after the loop.
          0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> artwork = UrlAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws when unifiedEntityId never appeared, so no GlobalAsset is built
      // without an id. A missing artwork just yields null.
      return com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.GlobalAsset(
          unifiedEntityId = unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
          artwork = artwork
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.GlobalAsset
    ) {
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("artwork")
      UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.artwork)
    }
  }

  public object DefaultPageAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.PinotGamesSdkHomePage> {
    /**
     * Only __typename is matched here; the fragment's own fields are not listed and are read by
     * the fragment adapter below.
     */
    public val fieldNames: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.PinotGamesSdkHomePage {
      var __typename: String? = null
      var toDefaultGamesSdkHomePage:
          com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError? = null
      while (true) {
        when (reader.g0(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename raises IllegalStateException directly here, unlike the other required
      // fields in these adapters, which go through missingField.
      __typename = __typename ?: throw IllegalStateException("__typename was not found")
      // The fragment is read only when __typename is one of these page types. For example,
      // PinotDefaultHomePage gets its fragment, while an unlisted type yields a page whose
      // pinotSectionListPage is null.
      if (possibleTypes(
          "AB71816_PinotDefaultDetailsPage",
          "CREX_PinotConversationalQuerySearchPage",
          "PinotDefaultBrowsePage",
          "PinotDefaultEntitySearchPage",
          "PinotDefaultGamesSdkHomePage",
          "PinotDefaultGamesSdkPage",
          "PinotDefaultHomePage",
          "PinotDefaultKidsHubHomePage",
          "PinotDefaultMobileFeedsPage",
          "PinotDefaultPostPlayPage",
          "PinotDefaultPreQuerySearchPage",
          "PinotDefaultQuerySearchPage",
          "PinotDetDefaultPreAppPage",
          "PinotMessagingDefaultPage",
          "PinotPausedPlaybackAdPage"
      ).evaluate(customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // Rewind so the fragment adapter reads the object from its start.
        reader.f()
        toDefaultGamesSdkHomePage = AuthFailureError.NoConnectionErrorAdapter.read(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.PinotGamesSdkHomePage(
          __typename = __typename,
          pinotSectionListPage = toDefaultGamesSdkHomePage
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.PinotGamesSdkHomePage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written only when it was read. When it is null, the output
      // object holds just __typename.
      value.pinotSectionListPage?.let {
          AuthFailureError.NoConnectionErrorAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  public object UrlAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Artwork> {
    public val fieldNames: List<String> = listOf(
        "url"
    )

    public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Artwork {
      var url: String? = null
      loop@ while (true) {
        when (reader.g0(fieldNames)) {
          // NullableStringAdapter means both a JSON null and an absent url give Artwork(url =
          // null).
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Artwork(
          url = url
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper.Artwork
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
