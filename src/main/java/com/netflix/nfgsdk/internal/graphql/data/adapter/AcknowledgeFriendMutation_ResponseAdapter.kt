/*
 * Converts the acknowledgeFriend mutation result between JSON and model classes, reading from the
 * root data object through a polymorphic outcome object into its success or error shapes. Each
 * object adapter loops over selectName, keeps the fields it knows and stops at the end of the
 * object. Required fields are then checked with missingField, which throws. The outcome adapter
 * reads __typename first and then rewinds the same buffered object once per matching type, so each
 * shape reads the whole object again from its start. toJson retraces the same chain, so the JSON
 * it writes has the shape fromJson accepts.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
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
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation

/** Reads and writes the acknowledgeFriend response: the outcome picked by __typename. */
object AcknowledgeFriendMutation_ResponseAdapter {
  object Data : Adapter<AcknowledgeFriendMutation.Data> {
    /**
     * The position of each name is the branch index that selectName returns, so this list and the
     * when below must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpSocial_acknowledgeFriend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.Data {
      var ngpSocial_acknowledgeFriend: AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend? = null
      while (true) {
        // selectName gives the index of the next known name and skips any other field; at the end
        // of the object it gives a value outside the list, and the else branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole outcome object before passing it on, which is what lets
          // the outcome adapter call rewind and read it more than once.
          0 -> ngpSocial_acknowledgeFriend = NgpSocial_acknowledgeFriend.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent outcome stops here with the missingField error instead of building Data with a
      // null.
      if (ngpSocial_acknowledgeFriend == null) missingField(reader, "ngpSocial_acknowledgeFriend")
      return AcknowledgeFriendMutation.Data(ngpSocial_acknowledgeFriend)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation.Data) {
      writer.name("ngpSocial_acknowledgeFriend")
      NgpSocial_acknowledgeFriend.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeFriend)
    }
  }

  /**
   * Adapter for the polymorphic outcome, where __typename decides which of the three optional
   * shapes are filled.
   */
  object NgpSocial_acknowledgeFriend : Adapter<AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required because every type check below depends on it.
      if (__typename == null) missingField(reader, "__typename")
      var onSuccess: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess? = null
      if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already read to the end of the buffered object, so it must be rewound
        // before the success shape can read its own fields.
        reader.rewind()
        onSuccess = OnNGPSocial_AcknowledgeNotificationSuccess.fromJson(reader, customScalarAdapters)
      }
      var onError: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError? = null
      // NGPSocial_AcknowledgeNotificationError matches both this check and the error-outcome list
      // below, so for that type both onError and onErrorOutcome are filled, each from its own
      // rewound read.
      if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onError = OnNGPSocial_AcknowledgeNotificationError.fromJson(reader, customScalarAdapters)
      }
      // Example: __typename NGPSocial_RemoveFriendError fills only onErrorOutcome, while
      // NGPSocial_AcknowledgeNotificationSuccess fills only onSuccess.
      var onErrorOutcome: AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome? = null
      if (possibleTypes("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError",
          "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewound again, since the earlier reads in this method may have consumed the object.
        reader.rewind()
        onErrorOutcome = OnNGPSocial_ErrorOutcome.fromJson(reader, customScalarAdapters)
      }
      // A __typename that matches none of the checks still gives a valid object that holds only
      // the type name, with all three shapes null.
      return AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend(__typename, onSuccess, onError, onErrorOutcome)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation.NgpSocial_acknowledgeFriend) {
      // __typename goes first, and then each non-null shape writes its fields into the same
      // object, which mirrors how fromJson read them all from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPSocial_AcknowledgeNotificationSuccess?.let { OnNGPSocial_AcknowledgeNotificationSuccess.toJson(writer, customScalarAdapters, it) }
      value.onNGPSocial_AcknowledgeNotificationError?.let { OnNGPSocial_AcknowledgeNotificationError.toJson(writer, customScalarAdapters, it) }
      value.onNGPSocial_ErrorOutcome?.let { OnNGPSocial_ErrorOutcome.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPSocial_AcknowledgeNotificationSuccess : Adapter<AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("notifications", "ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess {
      var notifications: List<AcknowledgeFriendMutation.Notification>? = null
      var ngpCurrentPlayer: AcknowledgeFriendMutation.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // notifications may be JSON null or absent, and both give null. Each element is a
          // required object read without buffering, since Notification never rewinds.
          0 -> notifications = Notification.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> ngpCurrentPlayer = NgpCurrentPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check here: both fields stay null when their keys are absent.
      return AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess(notifications, ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationSuccess) {
      // Both keys are always written, with JSON null for a null value.
      writer.name("notifications")
      Notification.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  object Notification : Adapter<AcknowledgeFriendMutation.Notification> {
    val RESPONSE_NAMES: List<String> = listOf("readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.Notification {
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // readAt is kept as whatever JSON value arrives, null included.
          0 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeFriendMutation.Notification(readAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation.Notification) {
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  object NgpCurrentPlayer : Adapter<AcknowledgeFriendMutation.NgpCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.NgpCurrentPlayer {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without an id the read fails through missingField.
      if (id == null) missingField(reader, "id")
      return AcknowledgeFriendMutation.NgpCurrentPlayer(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation.NgpCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object OnNGPSocial_AcknowledgeNotificationError : Adapter<AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError> {
    val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // developerMessage is optional, and an absent or null key gives null.
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError(developerMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation.OnNGPSocial_AcknowledgeNotificationError) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  /**
   * Adapter for the shared error-outcome shape, which reads the same developerMessage key as the
   * error shape above.
   */
  object OnNGPSocial_ErrorOutcome : Adapter<AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome> {
    val RESPONSE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome(developerMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcknowledgeFriendMutation.OnNGPSocial_ErrorOutcome) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }
}
