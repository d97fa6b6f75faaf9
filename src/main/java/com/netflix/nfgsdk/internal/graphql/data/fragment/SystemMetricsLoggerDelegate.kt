/*
 * Converts between JSON and the FriendshipFields fragment, whose only field is a friendship object
 * that holds a status. FriendshipFragmentAdapter reads the friendship name and hands the nested
 * object to FriendshipAdapter through obj(). FriendshipAdapter then decodes status with the
 * aliased status response adapter. Both fields are required: if either one is absent when reading
 * ends, missingField throws instead of building a partial object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPFriendship_FriendshipStatus_ResponseAdapter as RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields as FriendshipFragment

object SystemMetricsLoggerDelegate {
  object FriendshipAdapter : Adapter<FriendshipFragment.Friendship> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment.Friendship {
      var _data_status : FriendshipStatus? = null
      while(true) {
        // Each result of 0 stores the status, so a repeated key keeps the last value, and any
        // other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _data_status = RequestResourceLocationType.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Because status is non-null in the result, an object without it fails here through
      // missingField rather than yielding a null status.
      val status = _data_status ?: missingField(reader, "status")
      return FriendshipFragment.Friendship(
          status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipFragment.Friendship,
    ) {
      writer.name("status")
      RequestResourceLocationType.toJson(writer,
          customScalarAdapters, value.status)
    }

    val RESPONSE_NAMES: List<String> = listOf("status")
  }

  object FriendshipFragmentAdapter : Adapter<FriendshipFragment> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipFragment {
      var _data_friendship : FriendshipFragment.Friendship? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _data_friendship = FriendshipAdapter.obj().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      val friendship = _data_friendship ?: missingField(reader, "friendship")
      return FriendshipFragment(
          friendship = friendship
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipFragment,
    ) {
      writer.name("friendship")
      // obj() supplies the braces around the nested object, because FriendshipAdapter.toJson
      // writes only the status name and value.
      FriendshipAdapter.obj().toJson(writer, customScalarAdapters, value.friendship)
    }

    val RESPONSE_NAMES: List<String> = listOf("friendship")
  }
}
