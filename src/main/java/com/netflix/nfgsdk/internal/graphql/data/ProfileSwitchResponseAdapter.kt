/*
 * Turns ProfileSwitchMutation's JSON response into its Kotlin types and back. Reading starts at
 * ProfileSwitchFieldAdapter, which passes ngpProfileSwitch to ProfileSwitchResultAdapter. That
 * adapter reads __typename and, for the variant type that name passes, reads the same object on
 * through ProfileSwitchDataAdapter or ProfileSwitchFailureAdapter. Those two use
 * AccessTokenAdapter, StringIdAdapter, MetricIdAdapter and ValueAdapter for their nested objects.
 * Writing follows the same path, with each adapter writing its own keys and delegating nested
 * values. The adapters hold no state between calls, and their only data is the fixed
 * RESPONSE_NAMES lists.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpAuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfile
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.OnNGPProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.d.AutoGenHandlesErrorAdapter as FetchPlayerAutoGenHandlesErrorAdapter
import p3.f_2
import p3.g_2

/**
 * Response adapters for ProfileSwitchMutation. Each nested object reads and writes one level of
 * the response tree, and names its fields through its own RESPONSE_NAMES.
 */
object ProfileSwitchResponseAdapter {
  object ProfileSwitchFieldAdapter : a_2<Data> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        Data {
      var ngpProfileSwitch: NgpProfileSwitch? = null
      while (true) {
        // The branch numbers match positions in RESPONSE_NAMES, so reordering that list means
        // renumbering the branches. If ngpProfileSwitch is absent, the field stays null and
        // nothing fails.
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            // An outer b_2.b appears on exactly the members that have no missing-value check:
            // ngpProfileSwitch here, localizedString and ngpAuthenticatedUser. The checked
            // accessToken and ngpProfile use b_2.c alone. ProfileSwitchResultAdapter is the only
            // adapter passed true.
            ngpProfileSwitch = b_2.b(b_2.c(ProfileSwitchResultAdapter, true)).fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      return Data(
        ngpProfileSwitch = ngpProfileSwitch
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: Data
    ) {
      // The field name is always written, even when ngpProfileSwitch is null.
      writer.name("ngpProfileSwitch")
      // Uses the same wrapping as fromJson, so a value written here is read back through the same
      // path.
      b_2.b(b_2.c(ProfileSwitchResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "ngpProfileSwitch"
    )
  }

  object ProfileSwitchResultAdapter : a_2<NgpProfileSwitch> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        NgpProfileSwitch {
      var __typename: String? = null
      // __typename is read before anything else because both variant checks below depend on it.
      while (true) {
        // RESPONSE_NAMES holds only __typename, so any result of g0 other than 0 ends this loop. A
        // repeated __typename key keeps the last value read.
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            __typename = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException with this message when the response carries no
      // __typename.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each variant is tested against __typename on its own. A type name that matches neither
      // variant leaves both variant fields null, and __typename is still kept in the result.
      var asProfileSwitchSuccessData: OnNGPProfileSwitchSuccess? = null
      // Each check gets a literal type name, the members c and d of customScalarAdapters, and the
      // __typename just read. The two checks are independent of each other, so their order only
      // decides which variant is read first.
      if (n_2.b(n_2.f("NGPProfileSwitchSuccess"),
          customScalarAdapters.c, __typename, customScalarAdapters.d,
          null)) {
        // reader.f() is called right before the variant adapter. The variant's keys sit in the
        // same JSON object as __typename, so that adapter is called directly on this reader
        // instead of through a wrapper.
        reader.f()
        asProfileSwitchSuccessData = ProfileSwitchDataAdapter.fromJson(reader, customScalarAdapters)
      }
      var asProfileSwitchFailureData: OnNGPProfileSwitchFailure? = null
      if (n_2.b(n_2.f("NGPProfileSwitchFailure"),
          customScalarAdapters.c, __typename, customScalarAdapters.d,
          null)) {
        reader.f()
        asProfileSwitchFailureData = ProfileSwitchFailureAdapter.fromJson(reader, customScalarAdapters)
      }
      return NgpProfileSwitch(
        __typename = __typename,
        onNGPProfileSwitchSuccess = asProfileSwitchSuccessData,
        onNGPProfileSwitchFailure = asProfileSwitchFailureData
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: NgpProfileSwitch
    ) {
      // __typename is written before any variant field, in the order the reader uses, since it
      // reads __typename before it tests the variants.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written for the variants, so their fields land in the same object, right
      // after __typename.
      value.onNGPProfileSwitchSuccess?.let {
        ProfileSwitchDataAdapter.toJson(writer, customScalarAdapters, it)
      }
      // If both variants were set, both would be written into this one object, with the success
      // fields before the failure fields.
      value.onNGPProfileSwitchFailure?.let {
        ProfileSwitchFailureAdapter.toJson(writer, customScalarAdapters, it)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object ProfileSwitchFailureAdapter : a_2<OnNGPProfileSwitchFailure> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        OnNGPProfileSwitchFailure {
      var reason: FetchPlayerAutoGenHandlesError? = null
      var localizedString: LocalizedString? = null
      while (true) {
        // Each pass assigns the member for the index that g0 returns, so a repeated key keeps its
        // last value, and the order of keys in the JSON does not matter.
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            reason = FetchPlayerAutoGenHandlesErrorAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            localizedString = b_2.b(b_2.c(ValueAdapter, false)).fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // Only reason is checked here. localizedString has no such check and may stay null.
      if (reason == null) {
        com.apollographql.apollo.api.f_2.a(reader, "reason")
      }
      return OnNGPProfileSwitchFailure(
        reason = reason,
        localizedString = localizedString
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: OnNGPProfileSwitchFailure
    ) {
      // Both names are always written, even when localizedString is null.
      writer.name("reason")
      // reason is written with its adapter directly, without any wrapping, just as it is read.
      FetchPlayerAutoGenHandlesErrorAdapter.toJson(writer, customScalarAdapters, value.reason)
      writer.name("localizedString")
      b_2.b(b_2.c(ValueAdapter, false)).toJson(writer,
          customScalarAdapters, value.localizedString)
    }

    /**
     * Index 0 is reason and index 1 is localizedString, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "reason",
      "localizedString"
    )
  }

  object ProfileSwitchDataAdapter : a_2<OnNGPProfileSwitchSuccess> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        OnNGPProfileSwitchSuccess {
      var accessToken: AccessToken? = null
      var ngpProfile: NgpProfile? = null
      var ngpAuthenticatedUser: NgpAuthenticatedUser? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            accessToken = b_2.c(AccessTokenAdapter, false).fromJson(reader, customScalarAdapters)
          }
          1 -> {
            ngpProfile = b_2.c(StringIdAdapter, false).fromJson(reader, customScalarAdapters)
          }
          2 -> {
            ngpAuthenticatedUser = b_2.b(b_2.c(MetricIdAdapter, false)).fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // accessToken and ngpProfile are checked when missing. ngpAuthenticatedUser has no check and
      // may stay null.
      if (accessToken == null) {
        com.apollographql.apollo.api.f_2.a(reader, "accessToken")
      }
      // The checks run in field order, so when both objects are missing, the accessToken check
      // comes first.
      if (ngpProfile == null) {
        com.apollographql.apollo.api.f_2.a(reader, "ngpProfile")
      }
      return OnNGPProfileSwitchSuccess(
        accessToken = accessToken,
        ngpProfile = ngpProfile,
        ngpAuthenticatedUser = ngpAuthenticatedUser
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: OnNGPProfileSwitchSuccess
    ) {
      // All three names are written in RESPONSE_NAMES order, including ngpAuthenticatedUser when
      // it is null.
      writer.name("accessToken")
      b_2.c(AccessTokenAdapter, false).toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("ngpProfile")
      b_2.c(StringIdAdapter, false).toJson(writer, customScalarAdapters, value.ngpProfile)
      writer.name("ngpAuthenticatedUser")
      b_2.b(b_2.c(MetricIdAdapter, false)).toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
    }

    /**
     * Index 0 is accessToken, 1 is ngpProfile and 2 is ngpAuthenticatedUser. Each key is matched
     * to its index here, not to its position in the JSON.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "accessToken",
      "ngpProfile",
      "ngpAuthenticatedUser"
    )
  }

  object AccessTokenAdapter : a_2<AccessToken> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        AccessToken {
      var token: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            // token is read with b_2.a, like __typename and both id fields. Each of those values
            // has a missing-value check, while ValueAdapter's value uses b_2.i and has none.
            token = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // token is the only field and is checked when missing.
      if (token == null) {
        com.apollographql.apollo.api.f_2.a(reader, "token")
      }
      return AccessToken(
        token = token
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: AccessToken
    ) {
      writer.name("token")
      b_2.a.toJson(writer, customScalarAdapters, value.token)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "token"
    )
  }

  /**
   * Builds the LocalizedString that the failure variant keeps in its localizedString member.
   */
  object ValueAdapter : a_2<LocalizedString> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        LocalizedString {
      // value_ has no null check, so a LocalizedString can hold a null value.
      var value_: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            value_ = b_2.i.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // An absent value key gives LocalizedString(null).
      return LocalizedString(
        value = value_
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: LocalizedString
    ) {
      writer.name("value")
      // The value key is always written, as null when value is null.
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "value"
    )
  }

  /**
   * Same shape as MetricIdAdapter: a single id field that is checked when missing.
   */
  object StringIdAdapter : a_2<NgpProfile> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        NgpProfile {
      var id: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            id = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // The check sits after the loop, so it sees id only once every key of the object has been
      // read.
      if (id == null) {
        com.apollographql.apollo.api.f_2.a(reader, "id")
      }
      return NgpProfile(
        id = id
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: NgpProfile
    ) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )
  }

  /**
   * Same shape as StringIdAdapter, but it builds an NgpAuthenticatedUser.
   */
  object MetricIdAdapter : a_2<NgpAuthenticatedUser> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        NgpAuthenticatedUser {
      var id: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            id = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // The check sits after the loop, as in StringIdAdapter, so it runs only once the whole
      // object has been read.
      if (id == null) {
        com.apollographql.apollo.api.f_2.a(reader, "id")
      }
      return NgpAuthenticatedUser(
        id = id
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      value: NgpAuthenticatedUser
    ) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )
  }
}
