/*
 * Drives PlayerGateUi directly in a compose rule, with a PlayerGateViewModel built from an
 * in-memory config: help-page location, ages 18 to 125 and a chosen failure limit. A recording
 * listener receives the view model's answers. Tests type a birth year key by key and check the
 * view model's state and last event alongside what the listener received.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player gate's birth-year entry on its number pad, as PlayerGateDialog shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1200dp")
class PlayerGateUiTest {
    @get:Rule
    val compose = createComposeRule()

    private val year = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * Keeps the last validated birth year and counts cancels, so tests can tell whether a pass or
     * a cancel happened and how often.
     */
    private class Answers : PlayerGateViewModel.Listener {
        var validated: Int? = null
        var canceled = 0
        override fun onBirthYearValidated(birthYear: Int) { validated = birthYear }
        override fun onDialogCanceled() { canceled++ }
    }

    private val answers = Answers()

    /**
     * Each call sets fresh content with a new view model; every view model reports to the same
     * Answers instance.
     */
    private fun gate(allowedFailures: Int): PlayerGateViewModel {
        val config = PlayerGateConfig(listOf(PlayerGateLocation.SDK_HELP_PAGE), allowedFailures, PlayerAgeGate(18, 125))
        val viewModel = PlayerGateViewModel(config, PlayerGateClImpl(), null, PlayerGateLocation.SDK_HELP_PAGE, answers)
        compose.setContent { PlayerGateUi(viewModel) }
        return viewModel
    }

    private fun typeOnPad(birthYear: Int) {
        birthYear.toString().forEach { compose.onNodeWithTag("number_pad_key_$it").performClick() }
        compose.waitForIdle()
    }

    @Test
    fun aTooYoungYearIsRefusedAndClearedThenAnAdultsYearPasses() {
        val viewModel = gate(allowedFailures = 3)

        // Ten years old is under 18: nothing is validated, the pin shows an error and
        // failedAttempts becomes 1.
        typeOnPad(year - 10)
        assertNull(answers.validated)
        assertTrue(viewModel.viewState.value.validation is HawkinsInputPinCodeValidation.Error)
        assertEquals(1, viewModel.viewState.value.failedAttempts)

        // Thirty passes: the listener receives the year and the last event is OnDismiss(true).
        typeOnPad(year - 30)
        assertEquals(year - 30, answers.validated)
        assertEquals(PlayerGateViewModel.Event.OnDismiss(true), viewModel.uiEvent.value)
        assertEquals(0, answers.canceled)
    }

    @Test
    fun runningOutOfAttemptsCancelsTheGate() {
        val viewModel = gate(allowedFailures = 2)

        // Next year and 130 years back both fall outside 18 to 125; the first is only counted as a
        // failure, while the second reaches the limit of 2 and cancels with OnDismiss(false).
        typeOnPad(year + 1)
        assertEquals(0, answers.canceled)
        typeOnPad(year - 130)
        assertEquals(1, answers.canceled)
        assertEquals(PlayerGateViewModel.Event.OnDismiss(false), viewModel.uiEvent.value)
        assertNull(answers.validated)
    }
}
