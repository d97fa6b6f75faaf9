/*
 * Reads and writes the fragments of a game object on the game detail page, each as a pair of plain
 * read and write functions rather than an Adapter. The first two hand the reader or writer
 * straight to adapters defined elsewhere. The others walk the object with a selectName loop, keep
 * each field in a nullable local and build the fragment at the end, failing through missingField
 * when a required field never came. No read or write here opens or closes the game object, so the
 * caller must already be inside it. Every url-and-key image goes through KeyUrl.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics as GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector as GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsCollector as GameArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLogger as GameBillboard
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * The fragment adapters of the game detail page query, under the names its response adapter
 * gives them (in the order of the document's fragment spreads: GameDetails, GameSummary,
 * GameBillboard, GameTrailer, GameInstallationInfo, GameArtwork). Each reads its fragment's
 * fields from the game object and writes them into it.
 */
object CpuFrequencyMetricsAdapter {
  /**
   * GameDetails is read and written entirely by GameDetailsAdapters.GameDetailsAdapter; this
   * object only forwards the same reader, writer and scalar adapters to its fromJson and toJson.
   */
  object CpuFrequencyMetricsImpl {
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameDetails =
        GameDetailsAdapters.GameDetailsAdapter.fromJson(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameDetails) =
        GameDetailsAdapters.GameDetailsAdapter.toJson(writer, customScalarAdapters, value)
  }
}

object CpuFrequencyMetricsCollectorAdapter {
  /**
   * GameSummary is forwarded the same way, to GameFieldsFragment.GameFieldsAdapter, through that
   * adapter's read and write rather than fromJson and toJson.
   */
  object CpuFrequencyMetricsCollectorImpl {
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary =
        GameFieldsFragment.GameFieldsAdapter.read(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameSummary) =
        GameFieldsFragment.GameFieldsAdapter.write(writer, customScalarAdapters, value)
  }
}

/** GameBillboard: gameId, the billboard promo video and the two hero artworks. */
object SystemMetricsLoggerAdapter {
  object SystemMetricsLoggerImpl {
    /**
     * The index of each name is the branch number in read's when, so reordering or inserting a
     * name means renumbering those branches.
     */
    private val names = listOf("gameId", "promoVideo", "heroImageAsset", "landscapeHeroImageAsset")

    /**
     * Fields may arrive in any order, and each match overwrites its local, so a repeated key keeps
     * its last value. Only gameId is required; the three object fields stay null when they are
     * absent or null in the JSON.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard {
      var gameId: Int? = null
      var promoVideo: GameBillboard.PromoVideo? = null
      var hero: GameBillboard.HeroImageAsset? = null
      var landscapeHero: GameBillboard.LandscapeHeroImageAsset? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested object between its braces, and nullable() turns a JSON null
          // into null before PromoVideoAdapter sees it.
          1 -> promoVideo = PromoVideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // A new KeyUrl adapter is built on every read of this field; the lambda passes KeyUrl's
          // url and key to the HeroImageAsset constructor in that same order.
          2 -> hero = KeyUrl.adapter { url, key -> GameBillboard.HeroImageAsset(url, key) }.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> landscapeHero = KeyUrl.adapter { url, key -> GameBillboard.LandscapeHeroImageAsset(url, key) }.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, so a game object without gameId fails here instead of
      // producing a GameBillboard.
      return GameBillboard(gameId ?: missingField(reader, "gameId"), promoVideo, hero, landscapeHero)
    }

    /**
     * Writes all four keys in the order of names, nulls included, so the output always has every
     * key; a null nested value comes out as JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("promoVideo")
      PromoVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)
      writer.name("heroImageAsset")
      // Images are turned into a url-and-key pair for KeyUrl.write because the adapter from
      // KeyUrl.adapter cannot write; a null asset becomes a null pair and so a JSON null.
      KeyUrl.write(writer, value.heroImageAsset?.let { it.url to it.key })
      writer.name("landscapeHeroImageAsset")
      KeyUrl.write(writer, value.landscapeHeroImageAsset?.let { it.url to it.key })
    }

    /**
     * Reads the promoVideo object, whose only field is video; an object without video gives a
     * PromoVideo holding null.
     */
    private object PromoVideoAdapter : Adapter<GameBillboard.PromoVideo> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.PromoVideo {
        var video: GameBillboard.Video? = null
        while (true) {
          when (reader.selectName(listOf("video"))) {
            0 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return GameBillboard.PromoVideo(video)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.PromoVideo) {
        writer.name("video")
        VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      }
    }

    /**
     * Both __typename and videoId are required here, unlike the nullable video field that holds
     * this object.
     */
    private object VideoAdapter : Adapter<GameBillboard.Video> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameBillboard.Video {
        var typename: String? = null
        var videoId: Int? = null
        while (true) {
          when (reader.selectName(listOf("__typename", "videoId"))) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return GameBillboard.Video(typename ?: missingField(reader, "__typename"), videoId ?: missingField(reader, "videoId"))
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameBillboard.Video) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("videoId")
        IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      }
    }
  }
}

/** GameTrailer: gameId and the recommended trailer's video with its runtime and still image. */
object GameDetailFragmentAdapter {
  object GameDetailFragmentImpl {
    /**
     * Same pattern as the billboard: gameId is required, and recommendedTrailer stays null when it
     * is absent.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer {
      var gameId: Int? = null
      var trailer: GameTrailer.RecommendedTrailer? = null
      while (true) {
        when (reader.selectName(listOf("gameId", "recommendedTrailer"))) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> trailer = TrailerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameTrailer(gameId ?: missingField(reader, "gameId"), trailer)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("recommendedTrailer")
      TrailerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recommendedTrailer)
    }

    /**
     * recommendedTrailer holds only video, read like the billboard's promoVideo but into
     * GameTrailer's own types.
     */
    private object TrailerAdapter : Adapter<GameTrailer.RecommendedTrailer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.RecommendedTrailer {
        var video: GameTrailer.Video? = null
        while (true) {
          when (reader.selectName(listOf("video"))) {
            0 -> video = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return GameTrailer.RecommendedTrailer(video)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.RecommendedTrailer) {
        writer.name("video")
        VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
      }
    }

    /**
     * runtimeSec sits in the JSON video object next to videoId, but the model keeps it inside an
     * OnViewable holder; artwork is a KeyUrl image.
     */
    private object VideoAdapter : Adapter<GameTrailer.Video> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameTrailer.Video {
        var typename: String? = null
        var videoId: Int? = null
        var runtimeSec: Int? = null
        var artwork: GameTrailer.Artwork? = null
        while (true) {
          when (reader.selectName(listOf("__typename", "videoId", "runtimeSec", "artwork"))) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
            // runtimeSec is nullable, so a JSON null and a missing key both leave it null.
            2 -> runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            3 -> artwork = KeyUrl.adapter { url, key -> GameTrailer.Artwork(url, key) }.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The constructor takes artwork before the runtime holder, unlike the JSON order.
        // OnViewable is made only for a non-null runtime: runtimeSec 95 gives OnViewable(95),
        // while null or absent gives no holder at all.
        return GameTrailer.Video(
          typename ?: missingField(reader, "__typename"),
          videoId ?: missingField(reader, "videoId"),
          artwork,
          runtimeSec?.let { GameTrailer.OnViewable(it) },
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameTrailer.Video) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("videoId")
        IntAdapter.toJson(writer, customScalarAdapters, value.videoId)
        // The runtimeSec key is written only when the holder exists, so a video read without a
        // runtime is written back without the key rather than with null.
        value.onViewable?.let {
          writer.name("runtimeSec")
          NullableIntAdapter.toJson(writer, customScalarAdapters, it.runtimeSec)
        }
        writer.name("artwork")
        KeyUrl.write(writer, value.artwork?.let { it.url to it.key })
      }
    }
  }
}

/** GameInstallationInfo: gameId and the Android installation details. */
object GameExtraFragmentAdapter {
  object GameExtraFragmentImpl {
    /**
     * These names belong to InstallationAdapter; read's own keys are gameId and
     * androidInstallation. The first four indices also serve as slots in the ints array, and
     * toJson uses names[0..3] as the keys for its four integers.
     */
    private val names = listOf("minMemoryGb", "minSdkVersion", "packageSizeInMb", "numProcessors", "packageName", "appStoreUrl")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo {
      var gameId: Int? = null
      var installation: GameInstallationInfo.AndroidInstallation? = null
      while (true) {
        when (reader.selectName(listOf("gameId", "androidInstallation"))) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> installation = InstallationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameInstallationInfo(gameId ?: missingField(reader, "gameId"), installation)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("androidInstallation")
      InstallationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidInstallation)
    }

    private object InstallationAdapter : Adapter<GameInstallationInfo.AndroidInstallation> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo.AndroidInstallation {
        // Slots 0 to 3 hold the four nullable integers in names order; a key that never appears
        // leaves its slot null.
        val ints = arrayOfNulls<Int>(4)
        var packageName: String? = null
        var appStoreUrl: String? = null
        while (true) {
          when (val i = reader.selectName(names)) {
            // The selected index is the slot: packageSizeInMb is index 2, so it lands in ints[2]
            // and becomes the third constructor argument.
            0, 1, 2, 3 -> ints[i] = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            4 -> packageName = StringAdapter.fromJson(reader, customScalarAdapters)
            5 -> appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // packageName is the only required field; the four integers and appStoreUrl may be null.
        return GameInstallationInfo.AndroidInstallation(
          ints[0], ints[1], ints[2], ints[3],
          packageName ?: missingField(reader, "packageName"),
          appStoreUrl,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo.AndroidInstallation) {
        // This list must follow names[0..3], because forEachIndexed pairs each value with
        // names[i]: index 1 writes the key minSdkVersion with value.minSdkVersion.
        val ints = listOf(value.minMemoryGb, value.minSdkVersion, value.packageSizeInMb, value.numProcessors)
        ints.forEachIndexed { i, v ->
          writer.name(names[i])
          NullableIntAdapter.toJson(writer, customScalarAdapters, v)
        }
        writer.name("packageName")
        StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
        writer.name("appStoreUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
      }
    }
  }
}

/** GameArtwork: the game's icon artwork. */
object SystemMetricsCollectorAdapter {
  object SystemMetricsCollectorImpl {
    /**
     * Reads only artwork from the game object; the result holds null when that key is absent or
     * null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameArtwork {
      var artwork: GameArtwork.Artwork? = null
      while (true) {
        when (reader.selectName(listOf("artwork"))) {
          0 -> artwork = KeyUrl.adapter { url, key -> GameArtwork.Artwork(key, url) }.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameArtwork(artwork)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameArtwork) {
      writer.name("artwork")
      KeyUrl.write(writer, value.artwork?.let { it.url to it.key })
    }
  }
}

/** An image object of `url` and `key`, read into the holder each fragment declares. */
private object KeyUrl {
  /**
   * Builds an adapter for one image holder type. make receives url first and key second, both
   * nullable, and decides which holder class to create.
   */
  fun <T : Any> adapter(make: (String?, String?) -> T): Adapter<T> = object : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      var url: String? = null
      var key: String? = null
      while (true) {
        when (reader.selectName(listOf("url", "key"))) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so an empty object gives make(null, null).
      return make(url, key)
    }

    // Writing through this adapter always throws, so every write path turns the holder into a pair
    // and calls write below.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        throw UnsupportedOperationException()
  }

  /**
   * Writes a whole image object. A null pair becomes a JSON null; otherwise both keys are always
   * present, so the pair ("u", null) gives an object with url "u" and key null.
   */
  fun write(writer: JsonWriter, urlAndKey: Pair<String?, String?>?) {
    if (urlAndKey == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("url")
    urlAndKey.first?.let { writer.value(it) } ?: writer.nullValue()
    writer.name("key")
    urlAndKey.second?.let { writer.value(it) } ?: writer.nullValue()
    writer.endObject()
  }
}
