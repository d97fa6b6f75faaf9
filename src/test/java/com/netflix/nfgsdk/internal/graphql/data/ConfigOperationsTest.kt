package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Config: the games logo query parses a reply built from its document. */
class ConfigOperationsTest {
  /** `query LocalizedNetflixGamesLogo { globalAssets: videos(videoIds: [80148069]) { artwork(params: ...) { url } } }` */
  @Test
  fun gamesLogoReadsTheAliasedVideosAndKeepsNullEntries() {
    val data = SystemMetricsLogger().parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"globalAssets":[{"artwork":{"url":"https://img/logo.webp"}},null,{"artwork":null}]}}""")))
        .dataOrThrow()
    assertEquals(listOf("https://img/logo.webp", null, null), data.globalAssets!!.map { it?.artwork?.url })
  }
}
