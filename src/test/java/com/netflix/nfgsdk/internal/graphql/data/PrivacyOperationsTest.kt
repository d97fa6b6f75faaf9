package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Privacy: the settings query declares no variables and parses a reply built from its document. */
class PrivacyOperationsTest {
  /** `query NpgPrivacySetting { ngpCurrentPlayer { privacySettings { settings { id scope } } } }` */
  @Test
  fun privacySettingReadsEachSettingWithItsScope() {
    val op = NpgPrivacySettingQuery()
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    assertEquals("{}", buffer.readUtf8())

    val data = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpCurrentPlayer":{"privacySettings":{"settings":[""" +
            """{"id":"presence","scope":"FRIENDS"},{"id":"profile","scope":"YOU"}]}}}}"""))).dataOrThrow()
    val settings = data.ngpCurrentPlayer!!.privacySettings.settings!!
    assertEquals(listOf("presence", "profile"), settings.map { it!!.id })
    assertEquals(listOf(SocialPresentActionSheetStart.FRIENDS, SocialPresentActionSheetStart.YOU), settings.map { it!!.scope })
  }
}
