/*
 * Runs schema enum adapters on quoted JSON strings and on a map writer. An unrecognised value must
 * read as UNKNOWN__, and pairs of adapters that read the same enum must return equal results.
 * Writing UNKNOWN__ must give back that same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EventSenderAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SessionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SessionType_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StringValueEnumAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.DumpExlusiveSessionsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.Sysconf
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Schema enums that only their adapters name: a value the build does not know reads as
 * UNKNOWN__, and the adapters that read one enum under two names agree.
 */
class SchemaEnumAdaptersTest {
  /**
   * Wraps raw in double quotes so the reader sees a JSON string. raw is inserted unescaped, so it
   * must not hold quotes or backslashes.
   */
  private fun <T> read(adapter: Adapter<T>, raw: String): T =
      adapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8("\"$raw\"")), CustomScalarAdapters.Empty)

  /**
   * Writes without obj(), so a scalar enum value becomes the root itself rather than a field of an
   * object.
   */
  private fun <T> write(adapter: Adapter<T>, value: T): Any? =
      MapJsonWriter().also { adapter.toJson(it, CustomScalarAdapters.Empty, value) }.root()

  @Test
  fun unknownValuesReadAsUnknownAndEachEnumsAdaptersAgree() {
    assertEquals(EventSender.UNKNOWN__, read(EventSenderAdapter, "SOME_NEW_SENDER"))
    // EventSenderAdapter and Sysconf both read into EventSender, and both map the unknown sender
    // to UNKNOWN__.
    assertEquals(EventSender.UNKNOWN__, read(Sysconf, "SOME_NEW_SENDER"))
    // The two adapters are compared with each other rather than with a fixed constant, so they
    // need only agree on "X".
    assertEquals(read(SessionAdapter, "X"), read(SessionType_ResponseAdapter, "X"))
    assertEquals(read(StringValueEnumAdapter, "UNKNOWN__"), read(DumpExlusiveSessionsAdapter, "UNKNOWN__"))
    // Writing back completes the round trip: the UNKNOWN__ constant is written as the string
    // "UNKNOWN__".
    assertEquals("UNKNOWN__", write(Sysconf, EventSender.UNKNOWN__))
  }
}
