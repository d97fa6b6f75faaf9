/*
 * Converts between JSON and the UnifiedEntityFragment model tree, with one adapter object for each
 * nested type. UnifiedEntityFragmentAdapter reads the top object and hands its three fields to
 * UnifiedEntityAdapter, OnPressAdapter and ContextualArtworkAdapter, which in turn reach
 * OnGameAdapter, TagAdapter and IconAdapter. Each fromJson walks the object's keys against its
 * RESPONSE_NAMES list and builds the model only after that loop ends. Adapters that embed another
 * fragment first read __typename, then rewind the reader so the embedded adapter can read the same
 * object a second time. Each toJson writes keys in RESPONSE_NAMES order, and embedded fragments
 * are written into the same JSON object without a key of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.n_2 as BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageType_ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment as UnifiedEntityFragment
import com.apollographql.apollo.api.f_2 as Assertions
import com.netflix.nfgsdk.internal.graphql.data.fragment.CompositeMetricsCollectorBuilder as ActionFragmentImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.KeyUrlAdapters as IconFragmentImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameFragmentAdapters as GameFragmentImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfo as GameFragment

object UnifiedEntityFragmentImpl_ResponseAdapter {

  /**
   * Every Tag field is optional: a key that never appears leaves its value null, and the Tag is
   * built from whatever was found.
   */
  object TagAdapter : Adapter<UnifiedEntityFragment.Tag> {
    /**
     * Position in this list is the index selectName returns, so the entries must stay in step with
     * the branches of fromJson; reordering them would route values into the wrong fields.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "displayName",
      "isDisplayable",
    )

    override fun fromJson(
      reader: ResponseReader,
      customScalarAdapters: CustomScalarAdapters
    ): UnifiedEntityFragment.Tag {
      var id: Int? = null
      var displayName: String? = null
      var isDisplayable: Boolean? = null
      // Keys may arrive in any order because each one is matched on its own; the loop stops once
      // selectName gives an index that no branch handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.k.fromJson(reader, customScalarAdapters)
          1 -> displayName =
            Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> isDisplayable =
            Adapters.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnifiedEntityFragment.Tag(
        id,
        displayName,
        isDisplayable
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityFragment.Tag
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and null values are passed to the
      // field adapters unchanged.
      writer.name("id")
      Adapters.k.toJson(
        writer,
        customScalarAdapters,
        value.id
      )
      writer.name("displayName")
      Adapters.i.toJson(
        writer,
        customScalarAdapters,
        value.displayName
      )
      writer.name("isDisplayable")
      Adapters.l.toJson(
        writer,
        customScalarAdapters,
        value.isDisplayable
      )
    }
  }

  /**
   * Holds the fields of a Game entity: gameId, detailsPageType and unifiedEntityId are checked
   * after reading, while title and tags may stay null.
   */
  object OnGameAdapter : Adapter<UnifiedEntityFragment.OnGame> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "gameId",
      "detailsPageType",
      "unifiedEntityId",
      "title",
      "tags",
    )

    override fun fromJson(
      reader: ResponseReader,
      customScalarAdapters: CustomScalarAdapters
    ): UnifiedEntityFragment.OnGame {
      var gameId: Int? = null
      var detailsPageType: DetailsPageType? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<UnifiedEntityFragment.Tag?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = Adapters.b.fromJson(reader, customScalarAdapters)
          1 -> detailsPageType =
            DetailsPageType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = Adapters.a.fromJson(reader, customScalarAdapters)
          3 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
          // tags is read through a stack of wrapping adapters around TagAdapter, and toJson uses
          // the identical stack so that both directions agree on the shape.
          4 -> tags = Adapters.b(
            Adapters.a(
              Adapters.b(
                Adapters.c(TagAdapter)
              )
            )
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A gameId, detailsPageType or unifiedEntityId that was never read goes to Assertions.a with
      // its key name instead of being stored as null; title and tags pass through as read, null
      // included.
      return UnifiedEntityFragment.OnGame(
        gameId ?: Assertions.a(reader, "gameId"),
        detailsPageType ?: Assertions.a(reader, "detailsPageType"),
        unifiedEntityId ?: Assertions.a(reader, "unifiedEntityId"),
        title,
        tags
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityFragment.OnGame
    ) {
      writer.name("gameId")
      Adapters.b.toJson(
        writer,
        customScalarAdapters,
        value.gameId
      )
      writer.name("detailsPageType")
      DetailsPageType_ResponseAdapter.toJson(
        writer,
        customScalarAdapters,
        value.detailsPageType
      )
      writer.name("unifiedEntityId")
      Adapters.a.toJson(
        writer,
        customScalarAdapters,
        value.unifiedEntityId
      )
      writer.name("title")
      Adapters.i.toJson(
        writer,
        customScalarAdapters,
        value.title
      )
      writer.name("tags")
      Adapters.b(
        Adapters.a(
          Adapters.b(
            Adapters.c(TagAdapter)
          )
        )
      ).toJson(
        writer,
        customScalarAdapters,
        value.tags
      )
    }
  }

  /**
   * Pairs the object's __typename with an action that
   * ActionFragmentImpl_ResponseAdapter.ActionAdapter reads from the very same JSON object.
   */
  object OnPressAdapter : Adapter<UnifiedEntityFragment.OnPress> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: ResponseReader,
      customScalarAdapters: CustomScalarAdapters
    ): UnifiedEntityFragment.OnPress {
      var typename: String? = null
      // This first pass only looks for __typename; the other keys are passed over here and read by
      // the action adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The spread fragment is read again from the start of the object
      reader.rewind()
      val actionFragment =
        ActionFragmentImpl_ResponseAdapter.ActionAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename goes to Assertions.a rather than producing a null type name.
      return UnifiedEntityFragment.OnPress(
        typename ?: Assertions.a(
          reader,
          "__typename"
        ), actionFragment
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityFragment.OnPress
    ) {
      writer.name("__typename")
      Adapters.a.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )
      // No key is written before this call, so the action's fields land in the same JSON object
      // right after __typename, matching how fromJson reads both from one object.
      ActionFragmentImpl_ResponseAdapter.ActionAdapter.toJson(
        writer,
        customScalarAdapters,
        value.anyAction
      )
    }
  }

  /**
   * icon is the only field and may be null when the key is absent.
   */
  object ContextualArtworkAdapter : Adapter<UnifiedEntityFragment.ContextualArtwork> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "icon",
    )

    override fun fromJson(
      reader: ResponseReader,
      customScalarAdapters: CustomScalarAdapters
    ): UnifiedEntityFragment.ContextualArtwork {
      var icon: UnifiedEntityFragment.Icon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> icon = Adapters.b(
            Adapters.c(
              IconAdapter,
              true
            )
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnifiedEntityFragment.ContextualArtwork(icon)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityFragment.ContextualArtwork
    ) {
      writer.name("icon")
      Adapters.b(
        Adapters.c(IconAdapter, true)
      ).toJson(
        writer,
        customScalarAdapters,
        value.icon
      )
    }
  }

  /**
   * Uses the same two-pass shape as OnPressAdapter, with the second pass done by KeyUrlAdapter and
   * written back from basicImage.
   */
  object IconAdapter : Adapter<UnifiedEntityFragment.Icon> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: ResponseReader,
      customScalarAdapters: CustomScalarAdapters
    ): UnifiedEntityFragment.Icon {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The spread fragment is read again from the start of the object
      reader.rewind()
      val iconFragment =
        IconFragmentImpl_ResponseAdapter.KeyUrlAdapter.fromJson(reader, customScalarAdapters)
      return UnifiedEntityFragment.Icon(
        typename ?: Assertions.a(
          reader,
          "__typename"
        ),
        iconFragment
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityFragment.Icon
    ) {
      writer.name("__typename")
      Adapters.a.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )
      // basicImage is written into the current object without a key, so the JSON stays flat, with
      // __typename beside the image fields.
      IconFragmentImpl_ResponseAdapter.KeyUrlAdapter.toJson(
        writer,
        customScalarAdapters,
        value.basicImage
      )
    }
  }

  /**
   * Entry adapter for the whole fragment; each of its three fields may be null.
   */
  object UnifiedEntityFragmentAdapter : Adapter<UnifiedEntityFragment> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "unifiedEntity",
      "onPress",
      "contextualArtwork",
    )

    override fun fromJson(
      reader: ResponseReader,
      customScalarAdapters: CustomScalarAdapters
    ): UnifiedEntityFragment {
      var unifiedEntity: UnifiedEntityFragment.UnifiedEntity? = null
      var onPress: UnifiedEntityFragment.OnPress? = null
      var contextualArtwork: UnifiedEntityFragment.ContextualArtwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters for unifiedEntity and onPress are passed to Adapters.c with true, while
          // the one for contextualArtwork is not; toJson repeats the same choice for each field,
          // and the two must stay in step.
          0 -> unifiedEntity = Adapters.b(
            Adapters.c(
              UnifiedEntityAdapter,
              true
            )
          ).fromJson(reader, customScalarAdapters)
          1 -> onPress = Adapters.b(
            Adapters.c(
              OnPressAdapter,
              true
            )
          ).fromJson(reader, customScalarAdapters)
          2 -> contextualArtwork = Adapters.b(
            Adapters.c(
              ContextualArtworkAdapter
            )
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys that never appeared leave their field null, because nothing at this level is
      // required.
      return UnifiedEntityFragment(
        unifiedEntity,
        onPress,
        contextualArtwork
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityFragment
    ) {
      writer.name("unifiedEntity")
      Adapters.b(
        Adapters.c(
          UnifiedEntityAdapter,
          true
        )
      ).toJson(
        writer,
        customScalarAdapters,
        value.unifiedEntity
      )
      writer.name("onPress")
      Adapters.b(
        Adapters.c(
          OnPressAdapter,
          true
        )
      ).toJson(
        writer,
        customScalarAdapters,
        value.onPress
      )
      writer.name("contextualArtwork")
      Adapters.b(
        Adapters.c(ContextualArtworkAdapter)
      ).toJson(
        writer,
        customScalarAdapters,
        value.contextualArtwork
      )
    }
  }

  /**
   * Reads a polymorphic entity by taking __typename first, then reading the Game-specific parts
   * from the same object when a type condition on that name passes.
   */
  object UnifiedEntityAdapter : Adapter<UnifiedEntityFragment.UnifiedEntity> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: ResponseReader,
      customScalarAdapters: CustomScalarAdapters
    ): UnifiedEntityFragment.UnifiedEntity {
      var onGame: UnifiedEntityFragment.OnGame? = null
      var gameFragment: GameFragment? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type condition can be checked, so reading fails at once with
      // IllegalStateException instead of building an entity.
      if (typename == null) {
        throw IllegalStateException(
          "__typename was not found"
        )
      }
      // Type conditions decide which parts are read again from the start of the object
      if (BooleanExpressions.b(BooleanExpressions.f("Game"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        // The first pass left the reader past the keys it scanned, so the reader must go back
        // before OnGameAdapter reads the object.
        reader.rewind()
        onGame =
          OnGameAdapter.fromJson(reader, customScalarAdapters)
      }
      // This condition matches the one above, so for a given typename onGame and gameFragment are
      // either both filled or both null. This part needs its own rewind because the OnGame pass
      // has already consumed the object.
      if (BooleanExpressions.b(BooleanExpressions.f("Game"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.rewind()
        gameFragment =
          GameFragmentImpl_ResponseAdapter.SubGameFragmentAdapter.fromJson(
            reader,
            customScalarAdapters
          )
      }
      // typename cannot be null here, because the check above has already thrown in that case.
      return UnifiedEntityFragment.UnifiedEntity(
        typename,
        onGame,
        gameFragment
      )
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnifiedEntityFragment.UnifiedEntity
    ) {
      writer.name("__typename")
      Adapters.a.toJson(
        writer,
        customScalarAdapters,
        value.__typename
      )
      // Each part that is present writes its fields into the current object after __typename; a
      // null part adds nothing, so an entity with both parts null is written as __typename alone.
      if (value.onGame != null) {
        OnGameAdapter.toJson(
          writer,
          customScalarAdapters,
          value.onGame
        )
      }
      if (value.subGameInfo != null) {
        GameFragmentImpl_ResponseAdapter.SubGameFragmentAdapter.toJson(
          writer,
          customScalarAdapters,
          value.subGameInfo
        )
      }
    }
  }
}
