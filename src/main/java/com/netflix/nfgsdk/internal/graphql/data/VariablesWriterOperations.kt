/*
 * Gives the shared single-input variables writers their type names by aliasing existing operation
 * classes. It also adds input() extension functions so that those writers can read the input with
 * a method call instead of a property access.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SendInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput

/*
 * The operations the single-`$input` variables writers (`adapter/ActionSessionInput`,
 * `EventInputAdapter`, `InputOperation_VariablesAdapter`, `c/Sysconf`) name: each is an operation of
 * the tree whose one variable is an `input` object. The writers cannot be told apart by shape; the
 * pairing follows the names: the `request:` argument of NgpFriendshipReportPlayer, the
 * `DiscreteEvent`/`EventSender` names of NgpFriendshipSendInvitation, the `OperationAdapter` of
 * NgpFriendshipRejectInvitation, the action sheet adapter of NpgPrivacySettingUpdate.
 */
typealias ActionSessionMutation = NpgPrivacySettingUpdateMutation
/**
 * EventOperation is CpuFrequencyMetricsCollector, whose input is an
 * NGPFriendship_SendInvitationInput, as the extension below shows.
 */
typealias EventOperation = CpuFrequencyMetricsCollector
typealias InputOperation = NgpFriendshipRejectInvitationMutation
typealias RequestOperation = NgpFriendshipReportPlayerMutation

/** The `input()` accessor (the Java getter's name) by which `adapter/EventInputAdapter` reads it. */
fun CpuFrequencyMetricsCollector.input(): NGPFriendship_SendInvitationInput = input

/** The `input()` accessor by which `adapter/InputOperationVariablesAdapter` reads it. */
fun AcknowledgeInvitationMutation.input(): List<NGPSocial_AcknowledgeNotificationInput> = input
