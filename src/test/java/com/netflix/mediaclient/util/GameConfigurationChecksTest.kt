/*
 * Exercises GameConfigurationChecks with a signature verifier that accepts any package. The first
 * test reads the checks for this test app. The second forces the provider check off and starts the
 * sign-in activity, expecting a configuration-issues dialog instead of the welcome fragment. The
 * static instance field is cleared before and after each test, and the second test's flag reaches
 * the activity only because both share that one instance.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The game's own configuration check, as the sign-in host runs it before its flow: a game signed
 * by its maker needs the shared store's permission and provider declared.
 */
@RunWith(RobolectricTestRunner::class)
class GameConfigurationChecksTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<SdkAuthActivity>

    /** The signature check of a game signed by its maker. */
    private val signedByMaker = object : GameConfigurationChecks.SignatureVerifier {
        // Accepts every package, so the signature check passes and the remaining checks decide the
        // outcome.
        override fun verify(packageInfo: PackageInfo) = true
    }

    @Before
    fun forgetEarlierChecks() = reset()

    @After
    fun stop() {
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
        reset()
    }

    private fun reset() {
        // A null receiver clears the static field, so the next getInstance builds a fresh object
        // with the verifier it is given.
        GameConfigurationChecks::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theGamesManifestDeclaresTheSharedStore() {
        val checks = GameConfigurationChecks.getInstance(app, signedByMaker)
        assertTrue(checks.isSignedByNetflix)
        assertTrue(checks.isPermissionDeclared)
        assertTrue(checks.isPermissionRequested)
        assertTrue(checks.isProviderConfigured)
    }

    @Test
    fun aMisconfiguredGameIsToldBeforeTheSignInFlowStarts() {
        // Forces the provider check off on the shared instance before the activity reads it.
        GameConfigurationChecks.getInstance(app, signedByMaker).isProviderConfigured = false
        SdkAuthActivity.startSdkAuthActivity(app, NetflixActivitySessionKeyGenerator.generate("loginPasswordUI"))
        screen = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // 200 ms of looper time lets the activity run the checks and show its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Game configuration issues", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // No welcome fragment was added, so the sign-in flow itself never started.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG))
    }
}
