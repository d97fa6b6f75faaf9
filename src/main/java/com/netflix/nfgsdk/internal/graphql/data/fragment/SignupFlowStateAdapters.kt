/*
 * Maps the signupFlowState fragment to and from SignupFlowState. Reading starts in
 * SignupFlowStateAdapter, which opens the error object for ErrorAdapter, and ErrorAdapter opens
 * the alert object for AlertAdapter. The spread and label adapters are built once as private
 * properties of the outer object and shared by all three nested adapters. Only flowKey, mode and
 * reason are required; every other field may be absent or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFieldsAdapters.LabelHolderAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFieldsAdapters.SpreadAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupErrorReason_ResponseAdapter

/**
 * Adapters for `fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields }
 * error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode
 * dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }`.
 */
object SignupFlowStateAdapters {
  /**
   * Declared first because the properties below read it, and the object initialises its properties
   * in textual order.
   */
  private val locValue = TextValueResponseAdapter.ReadFieldAsSAdapter

  /**
   * mode gets no nullable() wrapper because it is required, which matches the missingField check
   * in SignupFlowStateAdapter; obj(true) asks for the buffered object form, which title and
   * message also use, while the two action holders use plain obj().
   */
  private val mode = SpreadAdapter(ModeFieldsAdapters.ModeFieldsAdapter, SignupFlowState::Mode, { it.__typename }, { it.modeFields }).obj(true)
  /**
   * title and message differ only in the model they build; each pairs __typename with the locValue
   * fields, and nullable() lets an alert carry null for either.
   */
  private val title = SpreadAdapter(locValue, SignupFlowState::Title, { it.__typename }, { it.locValue }).obj(true).nullable()
  private val message = SpreadAdapter(locValue, SignupFlowState::Message, { it.__typename }, { it.locValue }).obj(true).nullable()
  /**
   * dismissAction and secondaryAction read the same label shape into different models, Label and
   * DismissAction here and Label1 and SecondaryAction below; the label spread is passed in
   * unwrapped, and the holder gets obj() and nullable().
   */
  private val dismissAction = LabelHolderAdapter(SpreadAdapter(locValue, SignupFlowState::Label, { it.__typename }, { it.locValue }),
      SignupFlowState::DismissAction, { it.label }).obj().nullable()
  private val secondaryAction = LabelHolderAdapter(SpreadAdapter(locValue, SignupFlowState::Label1, { it.__typename }, { it.locValue }),
      SignupFlowState::SecondaryAction, { it.label }).obj().nullable()

  /**
   * Every alert field is optional, so even an empty alert object yields an Alert whose fields are
   * all null.
   */
  object AlertAdapter : Adapter<SignupFlowState.Alert> {
    val RESPONSE_NAMES: List<String> = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Alert {
      var title: SignupFlowState.Title? = null
      var message: SignupFlowState.Message? = null
      var errorCode: String? = null
      var dismissAction: SignupFlowState.DismissAction? = null
      var secondaryAction: SignupFlowState.SecondaryAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The locals above shadow the outer properties of the same names, so the adapters are
          // reached through SignupFlowStateAdapters here; toJson has no such locals and uses the
          // short names.
          0 -> title = SignupFlowStateAdapters.title.fromJson(reader, customScalarAdapters)
          1 -> message = SignupFlowStateAdapters.message.fromJson(reader, customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dismissAction = SignupFlowStateAdapters.dismissAction.fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SignupFlowStateAdapters.secondaryAction.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SignupFlowState.Alert(title, message, errorCode, dismissAction, secondaryAction)
    }

    // All five keys are written even when empty, with a JSON null for each absent part.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Alert) {
      writer.name("title")
      title.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      message.toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("dismissAction")
      dismissAction.toJson(writer, customScalarAdapters, value.dismissAction)
      writer.name("secondaryAction")
      secondaryAction.toJson(writer, customScalarAdapters, value.secondaryAction)
    }
  }

  object ErrorAdapter : Adapter<SignupFlowState.Error> {
    val RESPONSE_NAMES: List<String> = listOf("reason", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState.Error {
      var reason: SignupErrorReason? = null
      var alert: SignupFlowState.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = SignupErrorReason_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> alert = AlertAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // reason is required and alert is not: {"alert": null} throws through missingField, while an
      // object holding only a reason gives an Error with a null alert.
      return SignupFlowState.Error(reason ?: missingField(reader, "reason"), alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState.Error) {
      writer.name("reason")
      SignupErrorReason_ResponseAdapter.toJson(writer, customScalarAdapters, value.reason)
      writer.name("alert")
      AlertAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alert)
    }
  }

  /**
   * Reads the fields of the object it is in without opening it, so the caller has to open and
   * close that object; the error object is opened here through obj().
   */
  object SignupFlowStateAdapter : Adapter<SignupFlowState> {
    val RESPONSE_NAMES: List<String> = listOf("flowKey", "mode", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
      var flowKey: String? = null
      var mode: SignupFlowState.Mode? = null
      var error: SignupFlowState.Error? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> mode = SignupFlowStateAdapters.mode.fromJson(reader, customScalarAdapters)
          2 -> error = ErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // error ends up null both when its key is missing and when its value is JSON null, the
      // latter through nullable().
      return SignupFlowState(
        flowKey = flowKey ?: missingField(reader, "flowKey"),
        mode = mode ?: missingField(reader, "mode"),
        error = error
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("mode")
      mode.toJson(writer, customScalarAdapters, value.mode)
      writer.name("error")
      ErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }
}
