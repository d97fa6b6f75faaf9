/*
 * Checks two config operations by parsing hand-built replies, and for the in-game config query
 * also by serializing its variables into a buffer and comparing the text. The logo test focuses on
 * nullable list entries and nullable nested objects. The in-game config test focuses on which
 * Optional input fields get written and on a JSON object value coming back as a map.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled as NGPInGameConfigCustomContextKeyValuePair

/** Config: the games logo and in-game config queries against replies built from their documents. */
class ConfigOperationsTest {
  /** `query LocalizedNetflixGamesLogo { globalAssets: videos(videoIds: [80148069]) { artwork(params: ...) { url } } }` */
  @Test
  fun gamesLogoReadsTheAliasedVideosAndKeepsNullEntries() {
    // SystemMetricsLogger reads the aliased globalAssets field, and the reply mixes a full entry,
    // a null entry and an entry whose artwork is null.
    val data = SystemMetricsLogger().parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"globalAssets":[{"artwork":{"url":"https://img/logo.webp"}},null,{"artwork":null}]}}""")))
        .dataOrThrow()
    // Both null shapes map to a null url, so the list keeps all three positions instead of
    // dropping entries.
    assertEquals(listOf("https://img/logo.webp", null, null), data.globalAssets!!.map { it?.artwork?.url })
  }

  /** `query NgpInGameConfig($params: [NGPInGameConfigCustomContextKeyValuePair]) { ngpInGameConfig(customContext: $params) { overriddenInGameConfig } }` */
  @Test
  fun inGameConfigWritesOnlyPresentPairFieldsAndReadsTheJsonValue() {
    // Only key is made present, and every other field of the pair stays absent.
    val op = NgpInGameConfigQuery(listOf(NGPInGameConfigCustomContextKeyValuePair(key = Optional.present("level"))))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // Absent Optional fields are skipped entirely rather than written as null, so the pair
    // serializes to just its key.
    assertEquals("""{"params":[{"key":"level"}]}""", buffer.readUtf8())
    val data = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpInGameConfig":{"overriddenInGameConfig":{"mode":"hard"}}}}""")))
        .dataOrThrow()
    // overriddenInGameConfig comes back as a Map, so the JSON object {"mode":"hard"} compares
    // equal to mapOf("mode" to "hard").
    assertEquals(mapOf("mode" to "hard"), data.ngpInGameConfig.overriddenInGameConfig)
  }
}
