/*
 * Turns the JSON of the unlock mutation's response into UnlockAchievementsMutation values and
 * back. Data reads the required ngpAchievement_unlock array and hands each element to
 * NgpAchievementUnlock. That adapter reads __typename first, then, for each of the three outcome
 * types the name matches, rewinds the same element and lets that outcome's adapter read it again
 * from the start. The rewind works only because every element is wrapped by obj(true), which
 * buffers the object before fromJson sees it. Writing runs the other way: __typename, then the
 * fields of whichever outcome is set, all into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation

/** Reads and writes the unlockAchievements response: one outcome per requested unlock, picked by __typename. */
object UnlockAchievementsResponseAdapter {
  object Data : Adapter<UnlockAchievementsMutation.Data> {
    /**
     * The position of a name in this list is what selectName returns, so the when branch numbers
     * must follow this order; every RESPONSE_NAMES in this file keeps that pairing.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.Data {
      var ngpAchievement_unlock: List<UnlockAchievementsMutation.NgpAchievementUnlock>? = null
      // Any selectName result other than a listed index ends the loop, and a key that never comes
      // leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so NgpAchievementUnlock can rewind it, and list()
          // applies that adapter to each array element in order.
          0 -> ngpAchievement_unlock = NgpAchievementUnlock.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, which is why the smart cast to a non-null list holds on the next
      // line; an empty array passes and yields an empty list.
      if (ngpAchievement_unlock == null) missingField(reader, "ngpAchievement_unlock")
      return UnlockAchievementsMutation.Data(ngpAchievement_unlock)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.Data) {
      writer.name("ngpAchievement_unlock")
      // Only the field name and its value are written here; the enclosing object's braces come
      // from the caller.
      NgpAchievementUnlock.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievementUnlock)
    }
  }

  object NgpAchievementUnlock : Adapter<UnlockAchievementsMutation.NgpAchievementUnlock> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The object is read in two passes: the loop looks only for __typename, and each matching
     * branch below rewinds to read its own fields from the start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.NgpAchievementUnlock {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws before any branch is tried, since every branch test needs the
      // name.
      if (__typename == null) missingField(reader, "__typename")
      var onSuccess: UnlockAchievementsMutation.OnNGPAchievementUnlockSuccess? = null
      // evaluate is true when __typename is this branch's type. The three tests are independent,
      // so a name none of them lists, e.g. "Other", leaves all three outcomes null while
      // __typename is still kept.
      if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind puts the reader back at the start of this element so the branch adapter sees
        // achievementName and the rest; this depends on the obj(true) buffering in Data.
        reader.rewind()
        onSuccess = OnNGPAchievementUnlockSuccess.fromJson(reader, customScalarAdapters)
      }
      var onUnknown: UnlockAchievementsMutation.OnNGPAchievementUnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onUnknown = OnNGPAchievementUnknownAchievementError.fromJson(reader, customScalarAdapters)
      }
      var onArchived: UnlockAchievementsMutation.OnNGPAchievementArchivedAchievementError? = null
      if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onArchived = OnNGPAchievementArchivedAchievementError.fromJson(reader, customScalarAdapters)
      }
      // Example:
      // {"__typename":"NGPAchievement_UnknownAchievementError","achievementName":"a","message":null}
      // gives onUnknown = ("a", null), with onSuccess and onArchived null.
      return UnlockAchievementsMutation.NgpAchievementUnlock(__typename, onSuccess, onUnknown, onArchived)
    }

    /**
     * Writes __typename, then each non-null outcome's fields into the same object, flattening the
     * inline fragments back to the shape they were read from.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.NgpAchievementUnlock) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      value.onNGPAchievementUnlockSuccess?.let { OnNGPAchievementUnlockSuccess.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievementUnknownAchievementError?.let { OnNGPAchievementUnknownAchievementError.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievementArchivedAchievementError?.let { OnNGPAchievementArchivedAchievementError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPAchievementUnlockSuccess : Adapter<UnlockAchievementsMutation.OnNGPAchievementUnlockSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievementUnlockSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var unlockedAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps unlockedAt as an untyped Any, so callers must check its runtime type.
          2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three success fields are required; a missing key throws before the object is built.
      if (achievementName == null) missingField(reader, "achievementName")
      if (idempotentKey == null) missingField(reader, "idempotentKey")
      if (unlockedAt == null) missingField(reader, "unlockedAt")
      return UnlockAchievementsMutation.OnNGPAchievementUnlockSuccess(achievementName, idempotentKey, unlockedAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievementUnlockSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    }
  }

  object OnNGPAchievementUnknownAchievementError : Adapter<UnlockAchievementsMutation.OnNGPAchievementUnknownAchievementError> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievementUnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // message may be absent or null, and both leave it null; achievementName is still
          // required below.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (achievementName == null) missingField(reader, "achievementName")
      return UnlockAchievementsMutation.OnNGPAchievementUnknownAchievementError(achievementName, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievementUnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      // A null message is written as an explicit null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Same shape and handling as the unknown-achievement adapter; only the result class differs.
   */
  object OnNGPAchievementArchivedAchievementError : Adapter<UnlockAchievementsMutation.OnNGPAchievementArchivedAchievementError> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockAchievementsMutation.OnNGPAchievementArchivedAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (achievementName == null) missingField(reader, "achievementName")
      return UnlockAchievementsMutation.OnNGPAchievementArchivedAchievementError(achievementName, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockAchievementsMutation.OnNGPAchievementArchivedAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
