/*
 * Reads the upiSetHandle mutation result into UpiSetHandleMutation values and writes it back. Data
 * passes the nullable field to UpiSetHandle. That adapter reads __typename and, for each of the
 * four branch types it matches, rewinds the buffered object and hands it to that branch's adapter.
 * The success branch reads a handle object. The three error branches are instances of the generic
 * AlertError, each given constructors and getters for its own classes, and each reads an optional
 * alert whose __typename sits beside the alertFields fragment. Adapters that rewind are wrapped in
 * obj(true) by their caller; Handle, which never rewinds, uses plain obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapters

/**
 * Response adapters of upiSetHandle: `upiSetHandle(handle: $handle) { __typename
 * ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError
 * { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { same }
 * ... on UPIHandleUnavailableError { same } }`.
 */
object UpiSetHandleResponseAdapter {
  object Data : Adapter<UpiSetHandleMutation.Data> {
    val RESPONSE_NAMES = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Data {
      var upiSetHandle: UpiSetHandleMutation.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent upiSetHandle gives Data(null) with no error; obj(true) buffers the
          // object for the rewinds in UpiSetHandle.
          0 -> upiSetHandle = UpiSetHandle.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.Data(upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Data) {
      writer.name("upiSetHandle")
      UpiSetHandle.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  /** __typename, then the inline fragment it names, read again from the start of the same object. */
  object UpiSetHandle : Adapter<UpiSetHandleMutation.UpiSetHandle> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.UpiSetHandle {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when __typename is absent, before any branch is tested.
      val __typename = typename ?: missingField(reader, "__typename")
      // A local helper, so all four tests share the same falseVariables and deferred fragment
      // identifiers.
      fun matches(type: String) = possibleTypes(type).evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      var onSuccess: UpiSetHandleMutation.OnUPISetHandleSuccess? = null
      // Each test compares against a single type name, so at most one branch is filled; an
      // unlisted __typename fills none and keeps only the name.
      if (matches("UPISetHandleSuccess")) {
        reader.rewind()
        onSuccess = OnUPISetHandleSuccess.fromJson(reader, customScalarAdapters)
      }
      var onValidation: UpiSetHandleMutation.OnUPIHandleValidationError? = null
      // OnUPIHandleValidationError here is the AlertError val declared below, called the same way
      // as the object adapters.
      if (matches("UPIHandleValidationError")) {
        reader.rewind()
        onValidation = OnUPIHandleValidationError.fromJson(reader, customScalarAdapters)
      }
      var onModeration: UpiSetHandleMutation.OnUPIHandleModerationError? = null
      if (matches("UPIHandleModerationError")) {
        reader.rewind()
        onModeration = OnUPIHandleModerationError.fromJson(reader, customScalarAdapters)
      }
      var onUnavailable: UpiSetHandleMutation.OnUPIHandleUnavailableError? = null
      if (matches("UPIHandleUnavailableError")) {
        reader.rewind()
        onUnavailable = OnUPIHandleUnavailableError.fromJson(reader, customScalarAdapters)
      }
      // Example: {"__typename":"UPIHandleModerationError","alert":null} gives onModeration with a
      // null alert, and the other three branches are null.
      return UpiSetHandleMutation.UpiSetHandle(__typename, onSuccess, onValidation, onModeration, onUnavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPISetHandleSuccess?.let { OnUPISetHandleSuccess.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleValidationError?.let { OnUPIHandleValidationError.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleModerationError?.let { OnUPIHandleModerationError.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { OnUPIHandleUnavailableError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnUPISetHandleSuccess : Adapter<UpiSetHandleMutation.OnUPISetHandleSuccess> {
    val RESPONSE_NAMES = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.OnUPISetHandleSuccess {
      var handle: UpiSetHandleMutation.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough because Handle reads its keys in one pass and never rewinds.
          0 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpiSetHandleMutation.OnUPISetHandleSuccess(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.OnUPISetHandleSuccess) {
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object Handle : Adapter<UpiSetHandleMutation.Handle> {
    val RESPONSE_NAMES = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiSetHandleMutation.Handle {
      var typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, and fullHandle may be null or absent:
      // {"__typename":"T","fullHandle":null} gives Handle("T", null).
      return UpiSetHandleMutation.Handle(typename ?: missingField(reader, "__typename"), fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiSetHandleMutation.Handle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * The three error branches share one shape, `__typename alert { __typename ...alertFields }`, and
   * differ only in their classes, so one adapter per branch is built from the same reader and writer.
   */
  class AlertError<E : Any, A : Any>(
    private val alert: (String, AlertFields) -> A,
    private val alertTypename: (A) -> String,
    private val alertFields: (A) -> AlertFields,
    private val error: (String, A?) -> E,
    private val errorTypename: (E) -> String,
    private val errorAlert: (E) -> A?,
  ) : Adapter<E> {
    /**
     * Built once per AlertError instance. obj(true) buffers because its fromJson rewinds, and
     * nullable() turns a JSON null alert into a null A.
     */
    private val alertAdapter = object : Adapter<A> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): A {
        var typename: String? = null
        while (true) {
          // Uses TYPENAME, not RESPONSE_NAMES, because only __typename is wanted before the
          // fragment re-reads the object.
          when (reader.selectName(TYPENAME)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Rewind so AlertFieldsAdapters.Alert reads the whole alert object, __typename included.
        reader.rewind()
        val fields = AlertFieldsAdapters.Alert.fromJson(reader, customScalarAdapters)
        // The alert constructor (Alert, Alert1 or Alert2) receives the name and the fragment; a
        // missing __typename throws here, after the fragment read.
        return alert(typename ?: missingField(reader, "__typename"), fields)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: A) {
        writer.name("__typename")
        // alertTypename and alertFields take the values back out of A, so writing needs no
        // knowledge of its class.
        StringAdapter.toJson(writer, customScalarAdapters, alertTypename(value))
        AlertFieldsAdapters.Alert.toJson(writer, customScalarAdapters, alertFields(value))
      }
    }.obj(true).nullable()

    /**
     * Reads the error branch from the object UpiSetHandle rewound: __typename is required, and
     * alert may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): E {
      var typename: String? = null
      var alertValue: A? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Index 1 is alert because RESPONSE_NAMES lists __typename first; alertAdapter handles
          // the object, its buffering and a JSON null.
          1 -> alertValue = alertAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // error is the branch constructor, e.g. UpiSetHandleMutation::OnUPIHandleValidationError,
      // called with the name and the possibly null alert.
      return error(typename ?: missingField(reader, "__typename"), alertValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: E) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, errorTypename(value))
      writer.name("alert")
      // A null alert is written as an explicit null by the nullable wrapper.
      alertAdapter.toJson(writer, customScalarAdapters, errorAlert(value))
    }

    private companion object {
      /**
       * Kept in the companion so all instances share the two name lists.
       */
      val TYPENAME = listOf("__typename")
      val RESPONSE_NAMES = listOf("__typename", "alert")
    }
  }

  /**
   * Each instance wires one branch: its alert class and the getters for that class's __typename
   * and alertFields, then the branch class and its own getters. A is inferred from the first
   * argument and must match the alert type the branch constructor takes.
   */
  val OnUPIHandleValidationError = AlertError(UpiSetHandleMutation::Alert, { it.__typename }, { it.alertFields },
      UpiSetHandleMutation::OnUPIHandleValidationError, { it.__typename }, { it.alert })
  val OnUPIHandleModerationError = AlertError(UpiSetHandleMutation::Alert1, { it.__typename }, { it.alertFields },
      UpiSetHandleMutation::OnUPIHandleModerationError, { it.__typename }, { it.alert })
  val OnUPIHandleUnavailableError = AlertError(UpiSetHandleMutation::Alert2, { it.__typename }, { it.alertFields },
      UpiSetHandleMutation::OnUPIHandleUnavailableError, { it.__typename }, { it.alert })
}
