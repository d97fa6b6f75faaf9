/*
 * Reads string preferences that turn guest mode automation behaviours on, and emits analytics
 * events for guest transfers and guest setup. Every flag reader compares the preference value with
 * "true", so only that exact text enables a behaviour. The logging methods share the
 * companion-level transferId: logTransfer creates it, and later error and end events reuse it so
 * that one transfer's events carry the same id. The other helpers answer state questions from
 * GuestAccountDataManager or a signup flow state.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GuestModeSetupEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import java.util.UUID

class GuestModeTransfer {
    companion object {
        /**
         * The comparison is case-sensitive, so "True" or "1" leaves the merge flag off, and the
         * "false" fallback keeps an unset key off too.
         */
        fun isAutomationTransferMergeEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_transfer_type_merge",
                "false"
            ) == "true"

        /**
         * Maps the boolean to the event enum: true gives guest, false gives member.
         */
        fun transferType(isGuest: Boolean): TransferType =
            if (isGuest) TransferType.guest else TransferType.member

        /**
         * The fail readers below repeat the same exact-"true" check, each on its own key, so one
         * failure case can be turned on without the others.
         */
        fun isFailTransferCallEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call",
                "false"
            ) == "true"

        fun isFailCurrentPlayerGuestEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_current_player_is_guest",
                "false"
            ) == "true"

        fun isFailGuestRegisteredEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_guest_is_registered",
                "false"
            ) == "true"

        fun isFailServerClaimErrorEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_server_claim_error",
                "false"
            ) == "true"

        fun isFailGuestNotFoundEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_transfer_call_guest_not_found",
                "false"
            ) == "true"

        fun isFailCreateEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_create",
                "false"
            ) == "true"

        fun isFailRegistrationEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_registration",
                "false"
            ) == "true"

        fun isFailProfileSelectionEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_profile_selection",
                "false"
            ) == "true"

        fun isFailHandleSelectionEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_fail_handle_selection",
                "false"
            ) == "true"

        fun isPuzzledGuestModeEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_puzzled_guest_mode_enable",
                "false"
            ) == "true"

        fun isKrakenGuestModeEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_kraken_guest_mode_enable",
                "false"
            ) == "true"

        fun isWorldOfPeppaPigEnabled(context: Context): Boolean =
            PreferenceUtils.getStringPref(
                context,
                "automation_world_of_peppa_pig_enable",
                "false"
            ) == "true"

        /**
         * Walks state, mode, modeFields and onNGPSignupAccountConfirmMode through safe calls; a
         * null anywhere, including a null state, gives false, and only a present confirm-mode
         * field gives true.
         */
        fun hasSignupAccountConfirmMode(state: SignupFlowState?): Boolean =
            state?.mode
                ?.modeFields
                ?.onNGPSignupAccountConfirmMode != null

        /**
         * With no guest account data, the elvis falls back to false, so a missing record counts as
         * not a guest.
         */
        fun isGuestAccount(): Boolean =
            GuestAccountDataManager.getInstance()
                .getGuestAccountData()
                ?.isGuest()
                ?: false

        /**
         * Reads no preference itself; the answer comes wholly from
         * GuestAccountDataManager.isTransferRequired.
         */
        fun isTransferActive(): Boolean =
            GuestAccountDataManager
                .isTransferRequired()

        /**
         * When the preference lookup gives null, the safe call returns null rather than false, so
         * callers can tell unset from off; "true" gives true, and any other text, including
         * "TRUE", gives false.
         */
        fun hasMemberPlayedBefore(context: Context): Boolean? =
            PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_member_played_before",
                null
            )?.equals("true")

        /**
         * Held in the companion and shared by every logging call; in this file only logTransfer
         * sets it and nothing clears it, so error and end events carry the latest transfer's id,
         * and before any logTransfer call they each get a fresh, unrelated UUID.
         */
        var transferId: String? = null

        fun logTransfer(type: TransferType) {
            // A new random id on each call, so calling logTransfer again replaces the id that
            // later error and end events will carry.
            transferId = UUID.randomUUID().toString()
            Logger.logEvent(
                PlayerAccessGuestTransfer(
                    type,
                    transferId,
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        /**
         * The numeric code is sent as its decimal string, e.g. 404 becomes "404", together with
         * the caller's message, a fixed identity error type and a fixed generic description.
         */
        fun logTransferError(type: TransferType, code: Int, message: String) {
            Logger.logEvent(
                PlayerAccessGuestTransferError(
                    type,
                    1L,
                    null,
                    null,
                    ErrorType.identity,
                    transferId ?: UUID.randomUUID().toString(),
                    ErrorDetails(
                        message,
                        code.toString(),
                        true,
                        null,
                        arrayOf("An error occurred during guest mode transfer")
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        /**
         * Records both identity ids, and the status code twice: as its numeric value turned into a
         * string and as its enum name.
         */
        fun logTransferEnd(startIdentityId: String, endIdentityId: String, transferType: TransferType, status: Status) {
            Logger.logEvent(
                PlayerAccessGuestTransferEnd(
                    startIdentityId,
                    endIdentityId,
                    transferType,
                    null,
                    false,
                    1L,
                    status.statusCode.value.toString(),
                    status.statusCode.name,
                    0L,
                    transferId ?: UUID.randomUUID().toString(),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

        /**
         * Unlike the transfer events, setup-end always gets a new UUID and never uses transferId,
         * so it cannot be matched to a transfer by that id.
         */
        fun logSetupEnd(isAutoCreateSuccess: Boolean, isPlayable: Boolean, isGuest: Boolean, status: Status) {
            Logger.logEvent(
                GuestModeSetupEnd(
                    isPlayable,
                    isGuest,
                    isAutoCreateSuccess,
                    null,
                    false,
                    1L,
                    status.statusCode.value.toString(),
                    status.statusCode.name,
                    0L,
                    UUID.randomUUID().toString(),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }
}
