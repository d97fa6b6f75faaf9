/*
 * Feeds JSON section objects through the section adapter and checks which typed parts come back
 * non-null. The section's __typename decides which one of the five item-shape parts is filled. The
 * treatment's __typename decides which treatment part is filled, and the common fields are read
 * for every type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * `fragment PinotSectionData on PinotBaseSection { __typename id sectionId version loggingData { trackId feature }
 * displayString sectionTreatment { __typename ...PinotStandardSectionTreatment ...PinotMultiHeadlineSectionTreatment
 * ...PinotBillboardSectionTreatment } ...PinotZeroItemsSection ...PinotSingleItemSection ...PinotCarouselSection
 * ...PinotGallerySection ...PinotListSection }`: the section's and the treatment's `__typename` pick the fragment.
 */
class PinotSectionDataFragmentTest {
  /**
   * Wraps the section adapter with obj(true), which buffers the whole object before reading. No
   * custom scalar adapters are registered, so only built-in scalar types can be read.
   */
  private fun parse(json: String) = SectionAdapters.SectionAdapter.obj(true).fromJson(
      BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

  @Test
  fun typenamesPickTheSectionAndTreatmentFragments() {
    val section = parse("""{"__typename":"PinotZeroItemsSection","id":"s1","sectionId":"sec-1","version":"v2",
        "loggingData":{"trackId":7,"feature":"home"},"displayString":"Nothing yet",
        "sectionTreatment":{"__typename":"PinotBillboardSectionTreatment","id":"t1"}}""")

    // A PinotZeroItemsSection fills only zeroItems, which carries the section id "s1", and the
    // other four item-shape parts stay null.
    assertEquals("s1", section.zeroItems?.id)
    assertNull(section.singleItem)
    assertNull(section.carousel)
    assertNull(section.gallery)
    assertNull(section.list)
    assertEquals(7, section.loggingData?.trackId)
    // The treatment's own typename selects billboard, so standard and multiHeadline are null
    // whatever the section's type.
    assertEquals("t1", section.sectionTreatment?.billboard?.id)
    assertNull(section.sectionTreatment?.standard)
    assertNull(section.sectionTreatment?.multiHeadline)
  }

  @Test
  fun sectionWithoutExtraFieldsKeepsOnlyCommonOnesAndRequiresTypename() {
    // A typename that matches none of the five section fragments still yields the common fields,
    // and a null sectionTreatment stays null.
    val section = parse("""{"__typename":"PinotNestedCarouselSection","id":"s2","sectionId":"sec-2","sectionTreatment":null}""")
    assertEquals("sec-2", section.sectionId)
    assertNull(section.zeroItems)
    assertNull(section.sectionTreatment)

    // Without __typename the adapter throws IllegalStateException instead of returning a section.
    assertThrows(IllegalStateException::class.java) { parse("""{"id":"s3","sectionId":"sec-3"}""") }
  }
}
