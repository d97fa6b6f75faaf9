/*
 * Converts the response of AcknowledgeInvitationMutation between the reader or writer and its
 * model classes. AcknowledgeInvitationAdapter reads the top-level data and hands the
 * ngpSocial_acknowledgeInvitation object to AcknowledgeResultAdapter. That adapter takes
 * __typename and then calls NotificationsAdapter, DeveloperMessageAdapter and
 * DeveloperMessageOnlyAdapter for each fragment whose type list contains it. NotificationsAdapter
 * in turn uses ReadAtAdapter for each notification and IdAdapter for the current player. Every
 * fromJson collects fields into nullable locals and fails only for the required __typename, id and
 * top-level field. Every toJson writes its names in RESPONSE_NAMES order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation
import p3.f_2
import p3.g_2

// Response adapters of AcknowledgeInvitationMutation.
object AcknowledgeInvitationResponseAdapter {

	/**
	 * Reads the success branch. Both fields may be absent or null, and an absent field stays null
	 * instead of failing the read.
	 */
	object NotificationsAdapter : Adapter<AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess> {
		/**
		 * Positions in this list are the indexes matched in fromJson, so the names and the when
		 * branches must change together.
		 */
		val RESPONSE_NAMES = listOf("notifications", "ngpCurrentPlayer")

		/**
		 * AcknowledgeResultAdapter calls this only after __typename matches
		 * NGPSocial_AcknowledgeNotificationSuccess, and the object it returns becomes the success
		 * fragment of that result.
		 */
		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess {
			var notifications: List<AcknowledgeInvitationMutation.Notification>? = null
			var ngpCurrentPlayer: AcknowledgeInvitationMutation.NgpCurrentPlayer? = null

			while (true) {
				// Any result other than a listed index ends the loop, and fields not seen keep
				// their initial null.
				when (reader.g0(RESPONSE_NAMES)) {
					// Accepts either a null list or a list of notifications, each read as a readAt
					// object.
					0 -> notifications = ReadAtAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
					// A null player value stays null, but a player object present without an id
					// fails the whole read through IdAdapter's missingField.
					1 -> ngpCurrentPlayer = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// The built object always gets both values, with null where no matching field was
			// read.
			return AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess(notifications, ngpCurrentPlayer)
		}

		/**
		 * Both names are written even when their values are null, so the output always carries the
		 * keys notifications and ngpCurrentPlayer.
		 */
		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess) {
			writer.name("notifications")
			ReadAtAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
			writer.name("ngpCurrentPlayer")
			IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
		}

	}

	/**
	 * Holds only developerMessage, which may be null.
	 */
	object DeveloperMessageAdapter : Adapter<AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError> {
		val RESPONSE_NAMES = listOf("developerMessage")

		/**
		 * A missing or null developerMessage yields an error object holding null, and nothing here
		 * can fail the read for an absent field.
		 */
		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError {
			var developerMessage: kotlin.String? = null

			while (true) {
				when (reader.g0(RESPONSE_NAMES)) {
					0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			return AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError(developerMessage)
		}

		/**
		 * Writes developerMessage even when it is null, so the key is always present.
		 */
		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError) {
			writer.name("developerMessage")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
		}

	}

	/**
	 * Reads and writes exactly as DeveloperMessageAdapter does, but builds
	 * OnNGPSocial_ErrorOutcome, the fragment shared by the eleven error types listed in
	 * AcknowledgeResultAdapter. The two adapters fill different fields of the result.
	 */
	object DeveloperMessageOnlyAdapter : Adapter<AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome> {
		val RESPONSE_NAMES = listOf("developerMessage")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome {
			var developerMessage: kotlin.String? = null

			while (true) {
				when (reader.g0(RESPONSE_NAMES)) {
					0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			return AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome(developerMessage)
		}

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome) {
			writer.name("developerMessage")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
		}

	}

	/**
	 * Only __typename is read directly. The fragment fields come from reading the same object
	 * again for each type that matches.
	 */
	object AcknowledgeResultAdapter : Adapter<AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation> {
		/**
		 * Only __typename is listed, and the fragment fields are left to the fragment adapters.
		 */
		val RESPONSE_NAMES = listOf("__typename")

		/**
		 * Example: a __typename of NGPSocial_AcknowledgeNotificationSuccess passes only the first
		 * check below, which gives onSuccess set and both error fragments null.
		 * NGPSocial_RemoveFriendError passes only the third check.
		 */
		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation {
			// One slot per inline fragment, and each stays null unless its type check passes.
			var onSuccess: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationSuccess? = null
			var onError: AcknowledgeInvitationMutation.OnNGPSocial_AcknowledgeNotificationError? = null
			var onSocialError: AcknowledgeInvitationMutation.OnNGPSocial_ErrorOutcome? = null
			var typename: String? = null
			while (true) {
				when (reader.g0(RESPONSE_NAMES)) {
					// The non-null StringAdapter is used because __typename may not be null, and
					// the check after the loop handles its absence.
					0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// __typename is required. Without it, the read fails with IllegalStateException.
			val __typename = checkNotNull(typename) { "__typename was not found" }

			// Each inline fragment that matches __typename is read again from the start of the object.
			if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(customScalarAdapters.falseVariables,
					__typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
				reader.f()
				onSuccess = NotificationsAdapter.fromJson(reader, customScalarAdapters)
			}

			// NGPSocial_AcknowledgeNotificationError is also in the social-error list below, so a
			// response of that type fills both onError and onSocialError.
			if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(customScalarAdapters.falseVariables,
					__typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
				reader.f()
				// Both error adapters read the same developerMessage, so for this type onError and
				// onSocialError carry equal messages.
				onError = DeveloperMessageAdapter.fromJson(reader, customScalarAdapters)
			}

			// A __typename found in none of the three lists leaves all three fragments null.
			if (possibleTypes("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError",
					"NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError",
					"NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError",
					"NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError",
					"NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError").evaluate(
					customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
				reader.f()
				onSocialError = DeveloperMessageOnlyAdapter.fromJson(reader, customScalarAdapters)
			}

			// The constructor order is success, notification error, social error, which matches
			// the three checks above.
			return AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation(__typename, onSuccess, onError, onSocialError)
		}

		/**
		 * Each non-null fragment writes its fields into the same object after __typename, not
		 * under a field name of its own.
		 */
		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation) {
			// __typename is written even when every fragment is null, because fromJson fails
			// without it.
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			value.onNGPSocial_AcknowledgeNotificationSuccess?.let { NotificationsAdapter.toJson(writer, customScalarAdapters, it) }
			// For a NGPSocial_AcknowledgeNotificationError value both this line and the next one
			// run, so developerMessage is written twice into the same object.
			value.onNGPSocial_AcknowledgeNotificationError?.let { DeveloperMessageAdapter.toJson(writer, customScalarAdapters, it) }
			value.onNGPSocial_ErrorOutcome?.let { DeveloperMessageOnlyAdapter.toJson(writer, customScalarAdapters, it) }
		}

	}

	/**
	 * Reads one entry of the notifications list, and NotificationsAdapter applies obj(), list()
	 * and nullable() around it.
	 */
	object ReadAtAdapter : Adapter<AcknowledgeInvitationMutation.Notification> {
		val RESPONSE_NAMES = listOf("readAt")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.Notification {
			// readAt is kept untyped because it is read through NullableAnyAdapter.
			var readAt: Any? = null

			while (true) {
				when (reader.g0(RESPONSE_NAMES)) {
					// NullableAnyAdapter is used instead of a DateTime-specific adapter, so readAt
					// reaches Notification in whatever form that adapter produces, and a null
					// value stays null.
					0 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			return AcknowledgeInvitationMutation.Notification(readAt)
		}

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.Notification) {
			writer.name("readAt")
			NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
		}

	}

	/**
	 * Reads the ngpCurrentPlayer object of the success fragment, and unlike its sibling adapters
	 * it has a required field.
	 */
	object IdAdapter : Adapter<AcknowledgeInvitationMutation.NgpCurrentPlayer> {
		val RESPONSE_NAMES = listOf("id")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.NgpCurrentPlayer {
			var id: kotlin.String? = null

			while (true) {
				when (reader.g0(RESPONSE_NAMES)) {
					// id uses StringAdapter, the non-null form, because the model's id is not
					// nullable.
					0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// id is required, and an absent id fails the read through missingField.
			return AcknowledgeInvitationMutation.NgpCurrentPlayer(id ?: missingField(reader, "id"))
		}

		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.NgpCurrentPlayer) {
			writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.id)
		}

	}

	/**
	 * The outermost adapter of the mutation's data, with the single required field
	 * ngpSocial_acknowledgeInvitation.
	 */
	object AcknowledgeInvitationAdapter : Adapter<AcknowledgeInvitationMutation.Data> {
		val RESPONSE_NAMES = listOf("ngpSocial_acknowledgeInvitation")

		override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitationMutation.Data {
			var acknowledgeInvitation: AcknowledgeInvitationMutation.NgpSocial_acknowledgeInvitation? = null

			while (true) {
				when (reader.g0(RESPONSE_NAMES)) {
					// obj(true) buffers the object so that AcknowledgeResultAdapter can rewind it
					// and read it once per matching fragment.
					0 -> acknowledgeInvitation = AcknowledgeResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
					else -> break
				}
			}

			// The mutation field is non-null, so its absence fails the read.
			return AcknowledgeInvitationMutation.Data(acknowledgeInvitation ?: missingField(reader, "ngpSocial_acknowledgeInvitation"))
		}

		/**
		 * Writes with the same obj(true) wrapping that fromJson uses, so
		 * AcknowledgeResultAdapter.toJson fills the field's object.
		 */
		override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeInvitationMutation.Data) {
			writer.name("ngpSocial_acknowledgeInvitation")
			AcknowledgeResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeInvitation)
		}

	}
}
