/*
 * Converts the report-player mutation result, imported under the alias ReportPlayerOperation,
 * between the f_2 reader, the g_2 writer and its data classes. ReportPlayerAdapter reads
 * reportPlayer through ReportPlayerResultAdapter, which reads __typename and then always reads
 * isSuccess from the same object with ReportPlayerSuccessAdapter. Writing follows the same chain.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation as ReportPlayerOperation
import p3.f_2
import p3.g_2

object ProcFileReaderParseException {
  object ReportPlayerAdapter : a_2<ReportPlayerOperation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "reportPlayer"
    )

    /**
     * A missing reportPlayer goes to f_2.a with the field name; a repeated one keeps the last
     * value.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): ReportPlayerOperation.Data {
      var reportPlayer: ReportPlayerOperation.ReportPlayer? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> reportPlayer = b_2.c(ReportPlayerResultAdapter, true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ReportPlayerOperation.Data(
        reportPlayer = reportPlayer ?: com.apollographql.apollo.api.f_2.a(reader, "reportPlayer")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: ReportPlayerOperation.Data,
    ) {
      writer.name("reportPlayer")
      b_2.c(ReportPlayerResultAdapter, true).toJson(writer, customScalarAdapters,
          value.reportPlayer)
    }
  }

  object ReportPlayerResultAdapter : a_2<ReportPlayerOperation.ReportPlayer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * There is no type test and no check on __typename, so the success fields are always read. As
     * a result, onGameModerationResponse is never null, even when the object has no isSuccess.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        ReportPlayerOperation.ReportPlayer {
      var typename: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The success fields are read from the same object again
      reader.f()
      val result = ReportPlayerSuccessAdapter.fromJson(reader, customScalarAdapters)

      return ReportPlayerOperation.ReportPlayer(
        __typename = typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
        onGameModerationResponse = result
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: ReportPlayerOperation.ReportPlayer,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Always written after __typename, matching the unconditional read in fromJson.
      ReportPlayerSuccessAdapter.toJson(writer, customScalarAdapters, value.onGameModerationResponse)
    }
  }

  object ReportPlayerSuccessAdapter : a_2<ReportPlayerOperation.OnGameModerationResponse> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isSuccess"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): ReportPlayerOperation.OnGameModerationResponse {
      var isSuccess: Boolean? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // isSuccess is a nullable Boolean: if it is absent, it stays null rather than false.
          0 -> isSuccess = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ReportPlayerOperation.OnGameModerationResponse(
        isSuccess = isSuccess
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: ReportPlayerOperation.OnGameModerationResponse,
    ) {
      writer.name("isSuccess")
      b_2.l.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
