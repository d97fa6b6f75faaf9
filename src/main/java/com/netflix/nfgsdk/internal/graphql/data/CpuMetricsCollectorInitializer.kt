/*
 * Describes a GraphQL mutation, NgpProgressDeleteSlot, that deletes the progress slot named by
 * slotName. An optional snapShotId is sent with it as the current snapshot id. EventSender.write
 * serializes these two properties as the mutation's variables. The adapter parses the reply into
 * Data, whose single field carries a __typename plus three nullable branches: a slot conflict
 * error holding the current snapshot, a success holding the slot id and last snapshot id, or a
 * validation error with a description. Instances are equal when both variables match.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.DeleteSlotOperationAdapter as ComposeViewOverlayManager
import com.netflix.nfgsdk.internal.graphql.data.c.EventSender
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as addSessionListeners
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import p3.g_2

/**
 * slotName feeds the required $slotName variable, sent as slotClientId. snapShotId feeds the
 * optional $snapShotId, sent as currentSnapshotId, and may be null.
 */
class CpuMetricsCollectorInitializer(
  val slotName: String,
  val snapShotId: String?
) : m0_2<CpuMetricsCollectorInitializer.Data> {
  override fun document(): String = getMetric()

  override fun name(): String = "NgpProgressDeleteSlot"

  override fun id(): String =
      "c276f430-075a-47f3-a0f2-a96e945be064"

  override fun adapter(): com.apollographql.apollo.api.a_2<Data> =
      com.apollographql.apollo.api.b_2.d(ComposeViewOverlayManager.Data, false)

  override fun rootField(): com.apollographql.apollo.api.CompiledField = q_2.a_2("data", LoggingSchema.mutationDefinition)
      .d(com.netflix.nfgsdk.internal.graphql.data.selections.NGPProgressDeleteSlotSelections.selections)
      .c()

  /**
   * Passes this instance to EventSender.write, which reads slotName and snapShotId from it, so
   * renaming these properties affects how the variables are written.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: z_2, withDefaults: Boolean) {
    EventSender.write(writer, this, customScalarAdapters)
  }

  /**
   * Equality covers both variables, and two instances whose snapShotId is null on both sides are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuMetricsCollectorInitializer) return false
    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false
    return true
  }

  /**
   * Uses 0 for a null snapShotId, which keeps it consistent with equals. For example, a slotName
   * hash of 3 with no snapshot id gives 3 * 31 + 0 = 93; larger values wrap in Int arithmetic.
   */
  override fun hashCode(): Int = slotName.hashCode() * 31 + (snapShotId?.hashCode() ?: 0)

  /**
   * Labels itself NgpProgressDeleteSlotMutation rather than with the class name, so logs show that
   * label.
   */
  override fun toString(): String =
      "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  /**
   * snapshot holds the result of the snapshot fragment (id, createTimestamp and directDownload
   * base64Data), typed by the alias addSessionListeners.
   */
  class CurrentSnapshot(
    val __typename: String,
    val snapshot: addSessionListeners
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false
      if (__typename != other.__typename) return false
      if (snapshot != other.snapshot) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshot.hashCode()
      return result
    }

    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }

  /**
   * ngpProgress_deleteSlot is nullable, so a reply may carry no result object at all; hashCode
   * then yields 0.
   */
  class Data(
    val ngpProgress_deleteSlot: NgpProgressDeleteSlot?
  ) : com.apollographql.apollo.api.Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpProgress_deleteSlot != other.ngpProgress_deleteSlot) return false
      return true
    }

    override fun hashCode(): Int = ngpProgress_deleteSlot?.hashCode() ?: 0

    override fun toString(): String =
        "Data(ngpProgress_deleteSlot=$ngpProgress_deleteSlot)"
  }

  /**
   * __typename names the concrete result type, and the three nullable fields match the mutation's
   * three inline fragments. Code reading the result must therefore handle any of them being null.
   */
  class NgpProgressDeleteSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnNGPProgress_SlotConflictError?,
    val onNGPProgress_DeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpProgressDeleteSlot) return false
      if (__typename != other.__typename) return false
      if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
      if (onNGPProgress_DeleteSlotSuccess != other.onNGPProgress_DeleteSlotSuccess) return false
      if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
      return true
    }

    /**
     * Each null branch contributes 0. For example, with a typename hash t, a success hash s and
     * the other two branches null, the result is ((31 * t + 0) * 31 + s) * 31 + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_DeleteSlotSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpProgress_deleteSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError, onNGPProgress_DeleteSlotSuccess=$onNGPProgress_DeleteSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  /**
   * On success, both slotClientId and lastSnapshotId are declared non-null.
   */
  class OnNGPProgress_DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_DeleteSlotSuccess) return false
      if (slotClientId != other.slotClientId) return false
      if (lastSnapshotId != other.lastSnapshotId) return false
      return true
    }

    /**
     * For example, id hashes of 2 and 7 give 2 * 31 + 7 = 69.
     */
    override fun hashCode(): Int = slotClientId.hashCode() * 31 + lastSnapshotId.hashCode()

    override fun toString(): String =
        "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
  }

  /**
   * A conflict error may still arrive without a current snapshot, since currentSnapshot is
   * nullable.
   */
  class OnNGPProgress_SlotConflictError(
    val currentSnapshot: CurrentSnapshot?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_SlotConflictError) return false
      if (currentSnapshot != other.currentSnapshot) return false
      return true
    }

    override fun hashCode(): Int = currentSnapshot?.hashCode() ?: 0

    override fun toString(): String =
        "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
  }

  /**
   * description is nullable, so a validation error can come without any text.
   */
  class OnNGPProgress_ValidationError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_ValidationError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description?.hashCode() ?: 0

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  /**
   * The mutation text declares $slotName as ID! and $snapShotId as an optional ID. A conflict
   * reply embeds the snapshot fragment, including its directDownload base64Data.
   */
  companion object {
    /**
     * GraphQL document of this mutation.
     */
    fun getMetric(): String =
        "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }
}
