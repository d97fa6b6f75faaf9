package com.netflix.mediaclient.ui.thirdpartylicense

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The licences screen as the menu opens it (its OpenLicense event), and a tap on an entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1200dp")
class ThirdPartyLicenseScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<ThirdPartyLicenseActivity>
    private lateinit var menu: ActivityController<MenuActivity>

    @After
    fun close() {
        compose.waitForIdle()
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
        if (::menu.isInitialized) menu.pause().stop().destroy()
    }

    @Test
    fun theLicencesAreListedAndAnEntryOpensItsLicence() {
        // From the menu's activity, as MenuActionHandler starts it.
        menu = Robolectric.buildActivity(MenuActivity::class.java).setup()
        ThirdPartyLicenseActivity.startActivity(menu.get(), false, NetflixActivitySessionKeyGenerator.generate("thirdPartyLicenses"))
        screen = Robolectric.buildActivity(ThirdPartyLicenseActivity::class.java, shadowOf(menu.get()).nextStartedActivity).setup()
        compose.waitForIdle()

        compose.onNodeWithText(app.getString(R.string.open_source_licenses_title)).assertIsDisplayed()
        val first = allLicenses.first { l -> allLicenses.count { it.sourceUrl == l.sourceUrl } == 1 }
        compose.onNodeWithText(first.name).assertIsDisplayed()
        compose.onNodeWithText(first.sourceUrl).performClick()
        val opened = shadowOf(screen.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(first.sourceUrl), opened.data)
    }
}
