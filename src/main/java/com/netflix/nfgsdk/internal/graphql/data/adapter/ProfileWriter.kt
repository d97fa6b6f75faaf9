/*
 * Writes three fields of a ProfileSessionOperation into a g_2 writer in a fixed order:
 * profileGuid, profileAccessPin, then gameplaySessionId. The guid goes through b_2.a, while the
 * pin and the session id both go through b_2.i.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation as ProfileSessionOperation

import p3.g_2

/**
 * Object needed for writing Profile data.
 */
object ProfileWriter {
   @JvmStatic
   fun writeProfile(writer : g_2, invoke : ProfileSessionOperation, customScalarAdapters : z_2) {
      writer.name("profileGuid")
      b_2.a.toJson(writer,customScalarAdapters,invoke.profileGuid)

      writer.name("profileAccessPin")
      b_2.i.toJson(writer,customScalarAdapters,invoke.profileAccessPin)

      writer.name("gameplaySessionId")
      b_2.i.toJson(writer,customScalarAdapters, invoke.gameplaySessionId)
   }
}
