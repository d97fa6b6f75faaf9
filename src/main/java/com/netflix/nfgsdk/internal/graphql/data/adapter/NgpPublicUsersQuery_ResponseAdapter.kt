/*
 * Converts the ngpPublicUsers list between JSON and NgpPublicUsersQuery models; each element's
 * __typename decides which of three case adapters reads it. NgpPublicUser reads only __typename.
 * Then, for the matching case, it rewinds its buffered element and hands it to OnNGPPublicUser,
 * OnNGPPublicUserNotFoundError or OnNGPPublicUserLookupError. The found case continues through
 * PublicIdentity to Handle, and each error case carries a userId and its own localized description
 * model. Writing reverses the path: __typename comes first, then the chosen case's fields in the
 * same element object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/** Reads and writes the NgpPublicUsers response: one outcome per requested user id, picked by __typename. */
object NgpPublicUsersQuery_ResponseAdapter {
  /**
   * The list itself is optional: an absent ngpPublicUsers key or a JSON null both give Data(null).
   */
  object Data : Adapter<NgpPublicUsersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Data {
      var ngpPublicUsers: List<NgpPublicUsersQuery.NgpPublicUser>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered by obj(true) because NgpPublicUser may rewind it. list()
          // keeps one model per array entry, so an array of two objects typed NGPPublicUser and
          // NGPPublicUserNotFoundError gives two NgpPublicUser values, each with one case filled.
          0 -> ngpPublicUsers = NgpPublicUser.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Data(ngpPublicUsers)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Data) {
      writer.name("ngpPublicUsers")
      NgpPublicUser.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
    }
  }

  /**
   * Every element keeps its __typename, and the three case fields are tested one after another
   * against that single string.
   */
  object NgpPublicUser : Adapter<NgpPublicUsersQuery.NgpPublicUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Only __typename is collected in the loop; all other keys are skipped here and read later by
     * whichever case adapter matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.NgpPublicUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so an element without __typename fails the whole list parse.
      if (__typename == null) missingField(reader, "__typename")
      var onNGPPublicUser: NgpPublicUsersQuery.OnNGPPublicUser? = null
      // Each test compares against one type name, so at most one of the three cases can match; an
      // unknown typename leaves all three null but still returns the element.
      if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already moved past the id and publicIdentity keys, so the reader
        // returns to the element's start before the found-user adapter reads them.
        reader.rewind()
        onNGPPublicUser = OnNGPPublicUser.fromJson(reader, customScalarAdapters)
      }
      var onNGPPublicUserNotFoundError: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError? = null
      // Example: __typename "NGPPublicUserNotFoundError" fails the first test, passes this one,
      // and leaves onNGPPublicUser null.
      if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPPublicUserNotFoundError = OnNGPPublicUserNotFoundError.fromJson(reader, customScalarAdapters)
      }
      var onNGPPublicUserLookupError: NgpPublicUsersQuery.OnNGPPublicUserLookupError? = null
      // The lookup-error case gets its own rewind, so the three checks can run in this order
      // regardless of which one matched.
      if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPPublicUserLookupError = OnNGPPublicUserLookupError.fromJson(reader, customScalarAdapters)
      }
      // The model carries the typename plus all three case fields; callers tell the outcome apart
      // by which case is non-null.
      return NgpPublicUsersQuery.NgpPublicUser(__typename, onNGPPublicUser, onNGPPublicUserNotFoundError,
          onNGPPublicUserLookupError)
    }

    /**
     * Cases are written without field names into the element object; a case is written only when
     * it is non-null, so normally only one case's keys follow __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.NgpPublicUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPPublicUser != null) {
        OnNGPPublicUser.toJson(writer, customScalarAdapters, value.onNGPPublicUser)
      }
      if (value.onNGPPublicUserNotFoundError != null) {
        OnNGPPublicUserNotFoundError.toJson(writer, customScalarAdapters, value.onNGPPublicUserNotFoundError)
      }
      if (value.onNGPPublicUserLookupError != null) {
        OnNGPPublicUserLookupError.toJson(writer, customScalarAdapters, value.onNGPPublicUserLookupError)
      }
    }
  }

  /**
   * The found-user case: id is required, and publicIdentity may be missing or null.
   */
  object OnNGPPublicUser : Adapter<NgpPublicUsersQuery.OnNGPPublicUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUser {
      var id: String? = null
      var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering is enough because PublicIdentity never rewinds its object.
          1 -> publicIdentity = PublicIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A found user without an id throws, so OnNGPPublicUser always holds a non-null id.
      if (id == null) missingField(reader, "id")
      return NgpPublicUsersQuery.OnNGPPublicUser(id, publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentity.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }
  }

  /**
   * Reads a typed identity object with an optional handle; __typename is kept but never branched
   * on.
   */
  object PublicIdentity : Adapter<NgpPublicUsersQuery.PublicIdentity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicIdentity {
      var __typename: String? = null
      var handle: NgpPublicUsersQuery.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null handle leaves the identity with handle = null.
          1 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The identity must carry __typename, or missingField throws even though the handle was
      // read.
      if (__typename == null) missingField(reader, "__typename")
      return NgpPublicUsersQuery.PublicIdentity(__typename, handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  /**
   * Has no required field, so an empty object parses to Handle(null).
   */
  object Handle : Adapter<NgpPublicUsersQuery.Handle> {
    val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle uses the nullable adapter, so both a JSON null and an absent key give null
          // without an error.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads the not-found case again from the rewound element; its __typename is the same one
   * NgpPublicUser already matched.
   */
  object OnNGPPublicUserNotFoundError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserNotFoundError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // localizedDescription is optional and unbuffered, since LocalizedDescription reads its
          // object in one pass.
          2 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      // userId is required: an error element without it throws, while a missing
      // localizedDescription is allowed.
      if (userId == null) missingField(reader, "userId")
      return NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(__typename, userId, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserNotFoundError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Wraps a single nullable value string; an absent value key gives LocalizedDescription(null).
   */
  object LocalizedDescription : Adapter<NgpPublicUsersQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LocalizedDescription {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.LocalizedDescription) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Mirrors the not-found case field for field but builds LookupError models, using
   * LocalizedDescription1 rather than LocalizedDescription for its description.
   */
  object OnNGPPublicUserLookupError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserLookupError> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserLookupError {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: NgpPublicUsersQuery.LocalizedDescription1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          // LocalizedDescription1 has the same shape as LocalizedDescription but produces a
          // distinct model type, so the two error cases cannot share one adapter.
          2 -> localizedDescription = LocalizedDescription1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) missingField(reader, "__typename")
      // As in the not-found case, both __typename and userId must be present or missingField
      // throws.
      if (userId == null) missingField(reader, "userId")
      return NgpPublicUsersQuery.OnNGPPublicUserLookupError(__typename, userId, localizedDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserLookupError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("localizedDescription")
      LocalizedDescription1.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * Same single-string shape as LocalizedDescription, kept separate so OnNGPPublicUserLookupError
   * gets its own model type; a null or absent value is allowed.
   */
  object LocalizedDescription1 : Adapter<NgpPublicUsersQuery.LocalizedDescription1> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.LocalizedDescription1 {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpPublicUsersQuery.LocalizedDescription1(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.LocalizedDescription1) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
