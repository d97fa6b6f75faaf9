/*
 * Shows a birth-year gate as a card and sends every entered value to
 * PlayerGateViewModel.updateBirthYear, together with a "try again" string that is looked up once.
 * PlayerGateUi collects the view model's state. When that state holds an Error validation, it
 * gives haptic feedback and resets the shared NumberPadClearController. PlayerGateColumnContent
 * places the close header above the entry area. The entry area holds the title, the body text and
 * a display-only digit row, next to or above a number pad. Three remembered focus requesters are
 * shared by the close button, the display and the number pad, so their focus links point at the
 * same targets on every recomposition. DefaultPlayerGateConfig supplies a ready-made
 * PlayerGateConfig.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Tokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.withSemanticsTag as testIdentifier
import com.netflix.nfgsdk.R
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Lists eight PlayerGateLocation values, then passes 5 and PlayerAgeGate(18, 125) by position as
 * they stand.
 */
internal val DefaultPlayerGateConfig = PlayerGateConfig(
    listOf(
        PlayerGateLocation.PRIVACY_POLICY,
        PlayerGateLocation.SDK_HELP_PAGE,
        PlayerGateLocation.LEARN_MORE_PAGE,
        PlayerGateLocation.IN_GAME_MENU,
        PlayerGateLocation.SIGN_UP,
        PlayerGateLocation.SIGN_IN,
        PlayerGateLocation.RESET_PASSWORD,
        PlayerGateLocation.APP_OPEN
    ),
    5,
    PlayerAgeGate(18, 125)
)

@Composable
fun PlayerGateUi(
    viewModel: PlayerGateViewModel,
    modifier: Modifier = Modifier
) {
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The controller is remembered so the error effect below and the number pad act on one
    // instance that lasts across recompositions.
    val clearController = remember { NumberPadClearController() }
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    // These requesters are remembered because a new FocusRequester on each recomposition would
    // break the previous/next links set on the close button.
    val closeFocus = remember { FocusRequester() }
    val pinDisplayFocus = remember { FocusRequester() }
    val numberPadFocus = remember { FocusRequester() }

    // Each new state emitted by viewModel.viewState recomposes this function with fresh validation
    // and birthYear values.
    val viewState by viewModel.viewState.collectAsState()
    val validation = viewState.validation
    // With no keys, remember resolves this string once while the composable stays in composition,
    // and the same text is reused for every update.
    val tryAgainText = remember { context.getString(R.string.player_gate_try_again) }

    // The effect runs on first composition and restarts whenever validation changes to a value
    // that is not equal to the previous one.
    LaunchedEffect(validation) {
        // On a failed check, give haptic feedback and clear the entered digits
        if (validation is HawkinsInputPinCodeValidation.Error) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            clearController.reset()
        }
    }

    // One lambda is shared by the display and the number pad, so both input paths reach the view
    // model in the same way.
    val onValueChange: (String) -> Unit = { input ->
        viewModel.updateBirthYear(input, tryAgainText)
    }

    // The vertical scroll lets the card's content scroll when it is taller than the space it is
    // given, as can happen in landscape.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        colors = CardDefaults.cardColors(
            containerColor = resolveColor(Tokens.Color.Surface),
            contentColor = resolveColor(Tokens.Color.Surface)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        PlayerGateColumnContent(
            closeFocus = closeFocus,
            pinDisplayFocus = pinDisplayFocus,
            numberPadFocus = numberPadFocus,
            isLandscape = isLandscape,
            onValueChange = onValueChange,
            validation = validation,
            clearController = clearController,
            viewModel = viewModel,
            viewState = viewState
        )
    }
}

/**
 * As a ColumnScope extension, its children stack inside the Card's column, and it can use scope
 * modifiers.
 */
@Composable
private fun ColumnScope.PlayerGateColumnContent(
    closeFocus: FocusRequester,
    pinDisplayFocus: FocusRequester,
    numberPadFocus: FocusRequester,
    isLandscape: Boolean,
    onValueChange: (String) -> Unit,
    validation: HawkinsInputPinCodeValidation,
    clearController: NumberPadClearController,
    viewModel: PlayerGateViewModel,
    viewState: PlayerGateViewState
) {
    Spacer(modifier = Modifier.size(16.dp))

    // The close button's previous focus is the number pad and its next focus is the PIN display,
    // which closes the focus loop around the three areas.
    CloseButtonHeader(
        focusRequester = closeFocus,
        nextFocus = pinDisplayFocus,
        previousFocus = numberPadFocus,
        onCloseClick = { viewModel.onDismiss() }
    )

    Spacer(modifier = Modifier.size(8.dp))

    // In landscape, the entry and the pad share one row. Each gets weight(1f), so on an 800 dp
    // wide row each takes about 400 dp. In portrait they stack.
    if (isLandscape) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // digitCount 4 sizes the display for a four-digit year such as 1990.
            BirthYearEntry(
                onValueChange = onValueChange,
                validation = validation,
                birthYear = viewState.birthYear,
                digitCount = 4,
                modifier = Modifier.weight(1f)
            )

            // closeFocus is passed in both the third and the fourth position, so both of those
            // focus targets of the pad refer to the close button.
            NumberPad(
                pinDisplayFocus,
                numberPadFocus,
                closeFocus,
                closeFocus,
                Modifier.weight(1f),
                clearController,
                onValueChange
            )
        }
    } else {
        BirthYearEntry(
            onValueChange = onValueChange,
            validation = validation,
            birthYear = viewState.birthYear,
            digitCount = 4
        )

        NumberPad(
            pinDisplayFocus,
            numberPadFocus,
            closeFocus,
            closeFocus,
            clearController = clearController,
            onValueChange = onValueChange
        )
    }

    Spacer(modifier = Modifier.size(36.dp))
}

/**
 * Stacks the title, the body text and the digit display in a padded column. The caller's modifier
 * goes first, so the Row weight applies before the padding.
 */
@Composable
private fun BirthYearEntry(
    onValueChange: (String) -> Unit,
    validation: HawkinsInputPinCodeValidation,
    birthYear: String,
    digitCount: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        HawkinsText(
            stringResource(R.string.player_gate_title),
            Modifier.fillMaxWidth(),
            Tokens.Color.TitleText,
            style = Tokens.Typography.Title,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(16.dp))

        HawkinsText(
            stringResource(R.string.player_gate_body),
            Modifier.fillMaxWidth(),
            Tokens.Color.BodyText,
            style = Tokens.Typography.Body,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(36.dp))

        // The description is read during composition, so it follows the current resources, and it
        // is handed to the display for accessibility.
        val pinEntryDescription = stringResource(R.string.player_gate_pin_entry_description)

        // The display only shows the digits; it takes no focus or clicks, input comes from the number pad
        NumberPadDisplay(
            onValueChange,
            Modifier
                .fillMaxWidth()
                .focusable(enabled = false)
                .clickable(enabled = false) {}
                .focusGroup()
                .focusProperties { canFocus = false },
            digitCount,
            birthYear,
            validation = validation,
            contentDescription = pinEntryDescription
        )

        Spacer(modifier = Modifier.size(16.dp))
    }
}

/**
 * Lays out the logo at the start and the close button at the end of one row. The caller's focus
 * requesters are wired onto the button.
 */
@Composable
private fun CloseButtonHeader(
    focusRequester: FocusRequester,
    nextFocus: FocusRequester,
    previousFocus: FocusRequester,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val logoPainter = painterResource(id = R.drawable.ic_logo_n)

        // Decorative logo that neither takes focus nor reacts to clicks
        Image(
            painter = logoPainter,
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .focusable(enabled = false)
                .clickable(enabled = false) {}
        )

        // A weighted spacer fills the leftover width, which pushes the close button to the row's
        // end whatever the screen width.
        Spacer(modifier = Modifier.weight(1f))

        val closeDescription = stringResource(id = R.string.accessibility_close_button)

        // Because the button shows only an icon, the semantics block supplies the spoken label.
        // The test identifier gives UI tests a stable handle.
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            onClick = onCloseClick,
            icon = HawkinsIcon.Close,
            modifier = Modifier
                .semantics { contentDescription = closeDescription }
                .size(40.dp)
                .testIdentifier("player_gate_close_button")
                .focusRequester(focusRequester)
                .focusProperties { setFocusOrder(previousFocus, nextFocus, this) }
        )
    }
}

/**
 * Writes both directions of the focus order onto the given FocusProperties. For the close button,
 * first is numberPadFocus and second is pinDisplayFocus, so a "previous" move from the close
 * button goes to the pad and a "next" move goes to the display.
 */
private fun setFocusOrder(
    first: FocusRequester,
    second: FocusRequester,
    properties: FocusProperties
) {
    properties.previous = first
    properties.next = second
}
