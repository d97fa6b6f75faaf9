/*
 * Draws a Compose number pad that keeps its own typed text and reports the whole text after each
 * key. A small controller lets the owner clear it. The pad writes its clearing lambda into the
 * controller on every composition, so reset works only while a pad is composed.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

/** Lets the owner of a [NumberPad] clear what has been typed on it. */
class NumberPadClearController {
    /**
     * A no-op until a NumberPad installs its own clearing lambda.
     */
    internal var onReset: () -> Unit = {}

    fun reset() = onReset()
}

/**
 * Keys 1 to 9, 0 and a delete key; each press reports the whole entry to [onValueChange]. Focus
 * leaving the top or bottom row goes to [topBottomKeyFocusRequester], leaving the sides to
 * [leftRightKeyFocusRequester], and from the delete key onwards to [clearKeyFocusRequester].
 */
@Composable
fun NumberPad(
    firstKeyFocusRequester: FocusRequester,
    topBottomKeyFocusRequester: FocusRequester,
    leftRightKeyFocusRequester: FocusRequester,
    clearKeyFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    clearController: NumberPadClearController? = null,
    onValueChange: (String) -> Unit
) {
    // Remembered across recompositions, but starts empty again if the pad leaves and re-enters
    // composition.
    var entry by remember { mutableStateOf("") }
    // Reset empties the entry without calling onValueChange, so the owner must clear its own copy.
    clearController?.onReset = { entry = "" }
    // Three keys per row; the empty string at bottom left stands for a gap, not a key.
    val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", DELETE))
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        rows.forEachIndexed { rowIndex, keys ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                keys.forEachIndexed { columnIndex, key ->
                    if (key.isEmpty()) {
                        androidx.compose.foundation.layout.Spacer(Modifier.size(64.dp))
                        return@forEachIndexed
                    }
                    var keyModifier = Modifier.size(64.dp).testTag("number_pad_key_$key")
                    if (rowIndex == 0 && columnIndex == 0) keyModifier = keyModifier.focusRequester(firstKeyFocusRequester)
                    // Only edge keys redirect focus: 3 gets up and right, 7 gets left, 0 gets only
                    // down because its column index is 1, and delete gets down, right and next.
                    keyModifier = keyModifier.focusProperties {
                        if (rowIndex == 0) up = topBottomKeyFocusRequester
                        if (rowIndex == rows.lastIndex) down = topBottomKeyFocusRequester
                        if (columnIndex == 0) left = leftRightKeyFocusRequester
                        if (columnIndex == keys.lastIndex) right = leftRightKeyFocusRequester
                        if (key == DELETE) next = clearKeyFocusRequester
                    }
                    HawkinsButton(
                        type = HawkinsButtonType.Tertiary,
                        label = key,
                        onClick = {
                            entry = if (key == DELETE) entry.dropLast(1) else entry + key
                            onValueChange(entry)
                        },
                        modifier = keyModifier
                    )
                }
            }
        }
    }
}

/**
 * Label and identity of the delete key; the click and focus code compare keys against it.
 */
private const val DELETE = "\u232B"
