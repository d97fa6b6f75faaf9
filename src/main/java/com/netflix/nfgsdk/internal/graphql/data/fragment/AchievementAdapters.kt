/*
 * Converts the achievement fragment between JSON and AchievementStatus objects, with one adapter
 * for the outer object and one for each of its two variants. AchievementAdapter reads __typename
 * first. For the variant whose type name matches, it rewinds the reader and hands the same object
 * to UnlockedAdapter or LockedAdapter. Writing goes the other way: the type name first, then the
 * present variant's fields. None of these toJson methods opens or closes an object, so their
 * fields land in whatever object the caller has open.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementStatus as Achievement

public object AchievementAdapters {
  public object AchievementAdapter : Adapter<Achievement> {
    /**
     * Position in this list is the index selectName returns, which the when branches below match
     * on.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement {
      var typename_: String? = null
      while (true) {
        // Any result other than 0 ends the loop, whether the reader hit another field name or the
        // end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename_ = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Without a type name neither variant can be chosen, so parsing fails here instead of
      // returning an empty result.
      if (typename_ == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each variant is read from the start of the object, but only when the typename matches it
      var unlocked: Achievement.OnNGPAchievement_Unlocked? = null
      // Each check tests a single type name, so at most one variant is filled: a typename of
      // NGPAchievement_Locked leaves unlocked null and sets locked, while any other name leaves
      // both null.
      if (possibleTypes("NGPAchievement_Unlocked").evaluate(
              customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unlocked = UnlockedAdapter.fromJson(reader, customScalarAdapters)
      }
      var locked: Achievement.OnNGPAchievement_Locked? = null
      if (possibleTypes("NGPAchievement_Locked").evaluate(
              customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        locked = LockedAdapter.fromJson(reader, customScalarAdapters)
      }
      return Achievement(
        __typename = typename_,
        onNGPAchievement_Unlocked = unlocked,
        onNGPAchievement_Locked = locked
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only the non-null variant writes, and its fields follow __typename in the same object,
      // mirroring how fromJson read them from one object.
      value.onNGPAchievement_Unlocked?.let { UnlockedAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_Locked?.let { LockedAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  public object UnlockedAdapter : Adapter<Achievement.OnNGPAchievement_Unlocked> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "unlockedAt",
      "markedReadAt"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement.OnNGPAchievement_Unlocked {
      var unlockedAt: kotlin.Any? = null
      var markedReadAt: kotlin.Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unlockedAt = AnyAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> markedReadAt = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing unlockedAt makes missingField throw, while an absent markedReadAt simply stays
      // null.
      return Achievement.OnNGPAchievement_Unlocked(
        unlockedAt = unlockedAt ?: missingField(reader, "unlockedAt"),
        markedReadAt = markedReadAt
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement.OnNGPAchievement_Unlocked,
    ) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)

      // markedReadAt is written even when null, so the key is always present in the output.
      writer.name("markedReadAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
    }
  }

  public object LockedAdapter : Adapter<Achievement.OnNGPAchievement_Locked> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "isHidden"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement.OnNGPAchievement_Locked {
      var isHidden: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isHidden = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // isHidden has no default: if the object lacks it, missingField throws rather than assuming
      // false.
      return Achievement.OnNGPAchievement_Locked(
        isHidden = isHidden ?: missingField(reader, "isHidden")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement.OnNGPAchievement_Locked,
    ) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
    }
  }
}
