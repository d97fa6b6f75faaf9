/*
 * Parses a copy-link sign-up mode through the modeFields adapter alone. It checks that the
 * __typename selects only the copy-link branch, whose localized fields arrive through the locValue
 * spread. One enum case shows an icon string with no matching constant being read as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1 as AcquisitionIcon
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * `fragment modeFields on NGPSignupMode { __typename ... on NGPSignupCopyLinkMode { title { __typename ...locValue }
 * description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction
 * { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut
 * { __typename ...locValue } } ... }` with `fragment locValue on LocalizedString { value(locale: $locale) }`.
 */
class ModeFieldsFragmentTest {
  @Test
  fun copyLinkModeIsReadThroughItsTypeConditionAndLocValueSpreads() {
    // description, copyLinkInstruction and deferCopyLink are left out, and the read still
    // succeeds, so absent nullable fields come back null.
    val json = """{"__typename":"NGPSignupCopyLinkMode",
        "title":{"__typename":"NGPLocalizedString","value":"Finish on the web"},
        "planFeatures":[{"icon":"JOYSTICK","description":{"__typename":"NGPLocalizedString","value":"Play"}},{"icon":"SPARKLES","description":null}],
        "copyLink":{"__typename":"NGPLocalizedString","value":"Copy link"},"signOut":null}"""
    // obj(true) reads the object into a buffer first, so the adapter can go back over fields after
    // it has seen __typename.
    val mode = ModeFieldsAdapters.ModeFieldsAdapter.obj(true).fromJson(
        BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    assertEquals("NGPSignupCopyLinkMode", mode.__typename)
    assertNull(mode.onNGPSignupRegistrationMode)
    assertNull(mode.onNGPSignupReturningAccountMode)
    val copyLink = mode.onNGPSignupCopyLinkMode!!
    assertEquals("Finish on the web", copyLink.title?.locValue?.value)
    assertEquals("NGPLocalizedString", copyLink.copyLink?.__typename)
    // JOYSTICK matches a constant, while SPARKLES has none and is read as UNKNOWN__ instead of
    // failing.
    assertEquals(listOf(AcquisitionIcon.JOYSTICK, AcquisitionIcon.UNKNOWN__), copyLink.planFeatures?.map { it.icon })
    assertEquals("Play", copyLink.planFeatures?.first()?.description?.locValue?.value)
    assertNull(copyLink.signOut)
  }
}
