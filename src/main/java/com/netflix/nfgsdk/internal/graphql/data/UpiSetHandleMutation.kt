/*
 * Describes the upiSetHandle GraphQL mutation, which submits one handle string and reads back a
 * result that may be a success or one of three error kinds. A caller builds it from handle, and
 * the framework serializes that value through the handle variables adapter, sends the document and
 * parses the reply with UpiSetHandleResponseAdapter into Data. The nested classes mirror the
 * selection tree: UpiSetHandle holds one nullable field per inline fragment in the document. The
 * success branch leads to a Handle, and each error branch leads to its own alert class wrapping
 * the shared AlertFields fragment. Equality and hashing of the operation depend on handle alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.HandleVariablesAdapter as UpiSetHandleVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSetHandleSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema as MutationType
import p3.g_2

public class UpiSetHandleMutation(
  public val handle: String,
) : m0_2<UpiSetHandleMutation.Data> {
  /**
   * Constant identifier, the same for every instance whatever handle holds.
   */
  public override fun id(): String = "dc81ba66-bc83-4a43-a2c0-1b756afb3fac"

  public override fun document(): String = documentText()

  /**
   * Returned exactly as the operation name written in the document, including its lower-case first
   * letter.
   */
  public override fun name(): String = "upiSetHandle"

  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: z_2,
    withDefaults: Boolean,
  ) {
    // Passes the whole mutation, not only the string, to writeHandle along with the scalar
    // adapters; withDefaults is not forwarded.
    UpiSetHandleVariablesAdapter.writeHandle(writer, this, customScalarAdapters)
  }

  /**
   * Replies are parsed by UpiSetHandleResponseAdapter.Data, passed through b_2.d, so any change to
   * the nested classes must be matched there.
   */
  public override fun adapter(): a_2<Data> = b_2.d(UpiSetHandleResponseAdapter.Data)

  /**
   * The compiled root is a field named "data" of the mutation type, with selections from
   * UpiSetHandleSelections.root().
   */
  public override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", MutationType.mutationDefinition).d(UpiSetHandleSelections.root()).c()

  /**
   * Only handle is compared, so two mutations built from equal strings are interchangeable as
   * keys.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiSetHandleMutation) return false

    if (handle != other.handle) return false

    return true
  }

  public override fun hashCode(): Int = handle.hashCode()

  public override fun toString(): String = "UpiSetHandleMutation(handle=$handle)"

  /**
   * upiSetHandle is nullable, so a reply with no result object yields Data(null) rather than
   * failing construction.
   */
  public data class Data(
    public val upiSetHandle: UpiSetHandle?,
  ) : com.apollographql.apollo.api.Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (upiSetHandle != other.upiSetHandle) return false

      return true
    }

    /**
     * A null result hashes to 0, keeping hashCode consistent with equals for Data(null).
     */
    public override fun hashCode(): Int = upiSetHandle?.hashCode() ?: 0

    public override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
  }

  /**
   * Each nullable On field matches one inline fragment in the document (success, validation,
   * moderation, unavailable); which of them are filled is decided by the response adapter, and
   * __typename names the concrete type returned.
   */
  public data class UpiSetHandle(
    public val __typename: String,
    public val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    public val onUPIHandleValidationError: OnUPIHandleValidationError?,
    public val onUPIHandleModerationError: OnUPIHandleModerationError?,
    public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UpiSetHandle) return false

      if (__typename != other.__typename) return false
      if (onUPISetHandleSuccess != other.onUPISetHandleSuccess) return false
      if (onUPIHandleValidationError != other.onUPIHandleValidationError) return false
      if (onUPIHandleModerationError != other.onUPIHandleModerationError) return false
      if (onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) return false

      return true
    }

    /**
     * When all four branches are null the result is the typename hash times 31^4 = 923521,
     * wrapping on Int overflow.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUPISetHandleSuccess?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleValidationError?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleModerationError?.hashCode() ?: 0)
      result = 31 * result + (onUPIHandleUnavailableError?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "UpiSetHandle(__typename=$__typename, onUPISetHandleSuccess=$onUPISetHandleSuccess, onUPIHandleValidationError=$onUPIHandleValidationError, onUPIHandleModerationError=$onUPIHandleModerationError, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
  }

  /**
   * Carries no __typename because the success fragment in the document selects only handle, and
   * that handle may itself be null.
   */
  public data class OnUPISetHandleSuccess(
    public val handle: Handle?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPISetHandleSuccess) return false

      if (handle != other.handle) return false

      return true
    }

    public override fun hashCode(): Int = handle?.hashCode() ?: 0

    public override fun toString(): String = "OnUPISetHandleSuccess(handle=$handle)"
  }

  /**
   * fullHandle is nullable, so a success can still come back without a readable handle string.
   */
  public data class Handle(
    public val __typename: String,
    public val fullHandle: String?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false

      if (__typename != other.__typename) return false
      if (fullHandle != other.fullHandle) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fullHandle?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "Handle(__typename=$__typename, fullHandle=$fullHandle)"
  }

  /**
   * Validation errors select __typename and an optional alert, and their alert is typed as Alert.
   */
  public data class OnUPIHandleValidationError(
    public val __typename: String,
    public val alert: Alert?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleValidationError) return false

      if (__typename != other.__typename) return false
      if (alert != other.alert) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OnUPIHandleValidationError(__typename=$__typename, alert=$alert)"
  }

  /**
   * Alert, Alert1 and Alert2 have the same fields but are separate classes, so equals never
   * matches an Alert against an Alert1 or Alert2 even when the contents agree.
   */
  public data class Alert(
    public val __typename: String,
    public val alertFields: AlertFields,
  ) {
    /**
     * AlertFields is compared with its own equals, so two alerts are equal only when the whole
     * fragment (title, message, errorCode and both actions) agrees.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert) return false

      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    public override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
  }

  /**
   * Same shape as the validation error, but its alert uses Alert1 so each error branch keeps a
   * distinct type.
   */
  public data class OnUPIHandleModerationError(
    public val __typename: String,
    public val alert: Alert1?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleModerationError) return false

      if (__typename != other.__typename) return false
      if (alert != other.alert) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OnUPIHandleModerationError(__typename=$__typename, alert=$alert)"
  }

  /**
   * Alert type for the moderation branch, filled from the same alertFields fragment as the other
   * two branches.
   */
  public data class Alert1(
    public val __typename: String,
    public val alertFields: AlertFields,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert1) return false

      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    public override fun toString(): String = "Alert1(__typename=$__typename, alertFields=$alertFields)"
  }

  /**
   * Third error branch, using Alert2 for its alert.
   */
  public data class OnUPIHandleUnavailableError(
    public val __typename: String,
    public val alert: Alert2?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleUnavailableError) return false

      if (__typename != other.__typename) return false
      if (alert != other.alert) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OnUPIHandleUnavailableError(__typename=$__typename, alert=$alert)"
  }

  /**
   * Alert type for the unavailable branch; its alertFields is non-null, so every returned alert
   * object must carry the fragment.
   */
  public data class Alert2(
    public val __typename: String,
    public val alertFields: AlertFields,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert2) return false

      if (__typename != other.__typename) return false
      if (alertFields != other.alertFields) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + alertFields.hashCode()
      return result
    }

    public override fun toString(): String = "Alert2(__typename=$__typename, alertFields=$alertFields)"
  }

  /**
   * The document appends the alertFields fragment, which in turn uses localizedStringFields for
   * the title, message and action labels, so both fragments must stay in the text for the three
   * error branches to resolve.
   */
  public companion object {
    // GraphQL document sent for this operation
    public fun documentText(): String =
        "mutation upiSetHandle(\$handle: String!) { upiSetHandle(handle: \$handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"
  }
}
