package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import p3.JsonReader
import p3.JsonWriter

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "REDUNDANT_PROJECTION",
    "DEPRECATION"
)
/**
 * JSON adapters for Action and its six variant shapes. Each read only consumes names listed in its
 * RESPONSE_NAMES. Any other selectName result ends the field scan.
 */
internal object CompositeMetricsCollectorBuilder {
  object ActionAdapter : Adapter<Action> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Action): Unit =
        write(writer, customScalarAdapters, value)

    /**
     * Reads in two stages. First only __typename is taken. Then each variant adapter re-reads the
     * same object from the start. The reader must therefore support rewind.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type condition can be evaluated. Reading stops here with an
      // IllegalStateException instead of building an Action with every variant null.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching type condition rewinds the reader and reads the object again
      val startGameAction: Action.StartGameAction? = if (possibleTypes("PinotStartGameAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        // The __typename scan left the reader partway into the object. The variant adapter expects
        // to begin at the object's first field.
        reader.rewind()
        StartGameActionAdapter.read(reader, customScalarAdapters)
      } else null
      val resumeGameAction: Action.ResumeGameAction? = if (possibleTypes("PinotResumeGameAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        ResumeGameActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToAchievementsAction: Action.NavigateToAchievementsAction? = if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToAchievementsActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToAppStoreAction: Action.NavigateToAppStoreAction? = if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToAppStoreActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToNetflixAppAction: Action.NavigateToNetflixAppAction? = if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToNetflixAppActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToDisplayPageAction: Action.NavigateToDisplayPageAction? = if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToDisplayPageActionAdapter.read(reader, customScalarAdapters)
      } else null
      // Each condition names a single type and __typename is one string. So for a given response
      // at most one variant is non-null; an unknown type leaves all six null.
      return Action(typename = __typename, startGameAction = startGameAction, resumeGameAction
          = resumeGameAction, navigateToAchievementsAction = navigateToAchievementsAction,
          navigateToAppStoreAction = navigateToAppStoreAction, navigateToNetflixAppAction =
          navigateToNetflixAppAction, navigateToDisplayPageAction = navigateToDisplayPageAction)
    }

    /**
     * Writes into an object the caller has already opened; no begin or end is emitted here.
     * __typename always comes first. After it come only the fields of the non-null variant. Every
     * variant writes "id", so a value with two variants set would repeat that name.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      value.startGameAction?.let { StartGameActionAdapter.write(writer, customScalarAdapters, it) }
      value.resumeGameAction?.let { ResumeGameActionAdapter.write(writer, customScalarAdapters, it) }
      value.navigateToAchievementsAction?.let { NavigateToAchievementsActionAdapter.write(writer,
          customScalarAdapters, it) }
      value.navigateToAppStoreAction?.let { NavigateToAppStoreActionAdapter.write(writer,
          customScalarAdapters, it) }
      value.navigateToNetflixAppAction?.let { NavigateToNetflixAppActionAdapter.write(writer,
          customScalarAdapters, it) }
      value.navigateToDisplayPageAction?.let { NavigateToDisplayPageActionAdapter.write(writer,
          customScalarAdapters, it) }
    }
  }

  object StartGameActionAdapter : Adapter<Action.StartGameAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.StartGameAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.StartGameAction,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Fields other than "id" are not read into the result. The object must still carry "id"
     * somewhere among its fields.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.StartGameAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so past this line id is known to be non-null.
      if (id == null) missingField(reader, "id")
      return Action.StartGameAction(id = id)
    }

    /**
     * Emits only the "id" name and value. The surrounding object belongs to the caller.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.StartGameAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as StartGameActionAdapter: a single required "id".
   */
  object ResumeGameActionAdapter : Adapter<Action.ResumeGameAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.ResumeGameAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.ResumeGameAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.ResumeGameAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      return Action.ResumeGameAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.ResumeGameAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as StartGameActionAdapter: a single required "id".
   */
  object NavigateToAchievementsActionAdapter : Adapter<Action.NavigateToAchievementsAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToAchievementsAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToAchievementsAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToAchievementsAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      return Action.NavigateToAchievementsAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToAchievementsAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Only "id" is required here. "packageName" may be absent or null.
   */
  object NavigateToAppStoreActionAdapter : Adapter<Action.NavigateToAppStoreAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id",
        "packageName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToAppStoreAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToAppStoreAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToAppStoreAction {
      var id: String? = null
      var packageName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // An explicit JSON null and a missing field both leave packageName null. The two cases
          // cannot be told apart afterwards.
          1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is checked; a null packageName is a valid result.
      if (id == null) missingField(reader, "id")
      return Action.NavigateToAppStoreAction(id = id, packageName = packageName)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToAppStoreAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // packageName is always written, as JSON null when unset. A round trip therefore turns a
      // missing field into an explicit null.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    }
  }

  /**
   * Same shape as StartGameActionAdapter: a single required "id".
   */
  object NavigateToNetflixAppActionAdapter : Adapter<Action.NavigateToNetflixAppAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToNetflixAppAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToNetflixAppAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToNetflixAppAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      return Action.NavigateToNetflixAppAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToNetflixAppAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same shape as StartGameActionAdapter: a single required "id".
   */
  object NavigateToDisplayPageActionAdapter : Adapter<Action.NavigateToDisplayPageAction>
      {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToDisplayPageAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToDisplayPageAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.NavigateToDisplayPageAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      return Action.NavigateToDisplayPageAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.NavigateToDisplayPageAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
