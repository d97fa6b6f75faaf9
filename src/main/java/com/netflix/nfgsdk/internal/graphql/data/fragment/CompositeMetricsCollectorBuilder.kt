/*
 * Converts between JSON and the AnyAction fragment model, imported as Action, for Apollo.
 * ActionAdapter reads __typename, then for the single concrete type name that matches, it rewinds
 * the reader and hands the same object to the matching sub-adapter. The result goes into the one
 * corresponding on* field, and the other five stay null. Each sub-adapter reads a required id,
 * plus an optional packageName for the app-store action, and writes the same fields back. Reading
 * and writing work on the fields of an object the caller has already opened; neither side begins
 * or ends the JSON object itself.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction as Action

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
internal object CompositeMetricsCollectorBuilder {
  /**
   * Polymorphic entry point: the concrete type is known only after __typename is read, so the same
   * object is scanned more than once.
   */
  object ActionAdapter : Adapter<Action> {
    /**
     * Only __typename is selected here; selectName skips every other key during this first pass,
     * and a sub-adapter picks those keys up after the rewind.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Action): Unit =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action {
      var __typename: String? = null
      // selectName returns the index of the next listed key and -1 at the end of the object, so
      // the loop stops once the object's keys run out.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename cannot be routed to any sub-adapter, so reading fails here
      // with an IllegalStateException instead of building an Action.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching type condition rewinds the reader and reads the object again
      val startGameAction: Action.OnPinotStartGameAction? = if (possibleTypes("PinotStartGameAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        // The first pass already consumed the object's keys, so without returning to the start of
        // the current object the sub-adapter's loop would never see id.
        reader.rewind()
        StartGameActionAdapter.read(reader, customScalarAdapters)
      } else null
      // Each check tests one distinct type name against the single __typename, so at most one of
      // the six results is non-null; e.g. PinotResumeGameAction fills only resumeGameAction, and
      // an unrecognised name yields an Action with all six null.
      val resumeGameAction: Action.OnPinotResumeGameAction? = if (possibleTypes("PinotResumeGameAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        ResumeGameActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToAchievementsAction: Action.OnPinotNavigateToAchievementsAction? = if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToAchievementsActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToAppStoreAction: Action.OnPinotNavigateToAppStoreAction? = if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToAppStoreActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToNetflixAppAction: Action.OnPinotNavigateToNetflixAppAction? = if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToNetflixAppActionAdapter.read(reader, customScalarAdapters)
      } else null
      val navigateToDisplayPageAction: Action.OnPinotNavigateToDisplayPageAction? = if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null
          )) {
        reader.rewind()
        NavigateToDisplayPageActionAdapter.read(reader, customScalarAdapters)
      } else null
      return Action(__typename = __typename, onPinotStartGameAction = startGameAction, onPinotResumeGameAction
          = resumeGameAction, onPinotNavigateToAchievementsAction = navigateToAchievementsAction,
          onPinotNavigateToAppStoreAction = navigateToAppStoreAction, onPinotNavigateToNetflixAppAction =
          navigateToNetflixAppAction, onPinotNavigateToDisplayPageAction = navigateToDisplayPageAction)
    }

    /**
     * Writes __typename and then the fields of whichever on* value is set, directly into the same
     * object, mirroring the flat object that read consumed; e.g. an app-store action produces
     * __typename, id and packageName as three sibling keys.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action,
    ) {
      // __typename is written even when every on* field is null, so an unrecognised type name
      // survives a read-then-write round trip.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onPinotStartGameAction?.let { StartGameActionAdapter.write(writer, customScalarAdapters, it) }
      value.onPinotResumeGameAction?.let { ResumeGameActionAdapter.write(writer, customScalarAdapters, it) }
      value.onPinotNavigateToAchievementsAction?.let { NavigateToAchievementsActionAdapter.write(writer,
          customScalarAdapters, it) }
      value.onPinotNavigateToAppStoreAction?.let { NavigateToAppStoreActionAdapter.write(writer,
          customScalarAdapters, it) }
      value.onPinotNavigateToNetflixAppAction?.let { NavigateToNetflixAppActionAdapter.write(writer,
          customScalarAdapters, it) }
      value.onPinotNavigateToDisplayPageAction?.let { NavigateToDisplayPageActionAdapter.write(writer,
          customScalarAdapters, it) }
    }
  }

  /**
   * Reads and writes the single required id of the start-game variant; the other id-only adapters
   * below follow the same shape.
   */
  object StartGameActionAdapter : Adapter<Action.OnPinotStartGameAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotStartGameAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotStartGameAction,
    ): Unit = write(writer, customScalarAdapters, value)

    /**
     * Scans every key of the current object and keeps the last id seen; keys not in
     * RESPONSE_NAMES, such as __typename, are skipped.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotStartGameAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a null id never reaches the constructor, and id is smart-cast to
      // non-null on the next line.
      if (id == null) missingField(reader, "id")
      return Action.OnPinotStartGameAction(id = id)
    }

    /**
     * Emits only the id name and value; ActionAdapter.write supplies __typename, and the caller
     * owns the enclosing object.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotStartGameAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Same single-id contract as StartGameActionAdapter, for the resume-game variant.
   */
  object ResumeGameActionAdapter : Adapter<Action.OnPinotResumeGameAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotResumeGameAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotResumeGameAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotResumeGameAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent id aborts the read through missingField instead of producing a partial value.
      if (id == null) missingField(reader, "id")
      return Action.OnPinotResumeGameAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotResumeGameAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Single required id, read and written exactly as in the start-game adapter.
   */
  object NavigateToAchievementsActionAdapter : Adapter<Action.OnPinotNavigateToAchievementsAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToAchievementsAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToAchievementsAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToAchievementsAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      return Action.OnPinotNavigateToAchievementsAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToAchievementsAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * The only variant with a second field: id is required, while packageName may be absent or null.
   */
  object NavigateToAppStoreActionAdapter : Adapter<Action.OnPinotNavigateToAppStoreAction> {
    /**
     * Index 0 maps to id and index 1 to packageName in the read loop, so the order of this list
     * must match the when branches.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id",
        "packageName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToAppStoreAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToAppStoreAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToAppStoreAction {
      var id: String? = null
      var packageName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and if the key is missing altogether
          // packageName simply stays null, so both cases produce the same value.
          1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is enforced; e.g. an object holding just id "x" still builds an action whose
      // packageName is null.
      if (id == null) missingField(reader, "id")
      return Action.OnPinotNavigateToAppStoreAction(id = id, packageName = packageName)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToAppStoreAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // packageName is always written, as an explicit null when absent, so the output carries the
      // key even when the input lacked it.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    }
  }

  /**
   * Single required id, handled as in the start-game adapter.
   */
  object NavigateToNetflixAppActionAdapter : Adapter<Action.OnPinotNavigateToNetflixAppAction> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToNetflixAppAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToNetflixAppAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToNetflixAppAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws through missingField.
      if (id == null) missingField(reader, "id")
      return Action.OnPinotNavigateToNetflixAppAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToNetflixAppAction,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Last id-only variant, with read and write logic identical to the start-game adapter.
   */
  object NavigateToDisplayPageActionAdapter : Adapter<Action.OnPinotNavigateToDisplayPageAction>
      {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToDisplayPageAction =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToDisplayPageAction,
    ): Unit = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action.OnPinotNavigateToDisplayPageAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      return Action.OnPinotNavigateToDisplayPageAction(id = id)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Action.OnPinotNavigateToDisplayPageAction,
    ) {
      // Only id is emitted, and any other keys in the input were dropped during read, so a round
      // trip keeps just id plus the __typename that ActionAdapter writes.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
