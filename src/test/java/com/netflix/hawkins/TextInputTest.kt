package com.netflix.hawkins

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.input.ValidationState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextInputTest {
    @get:Rule
    val compose = createComposeRule()

    /** The field shows its label and error message, and typed text reaches the caller. */
    @Test
    fun textInputShowsLabelAndMessageAndTakesText() {
        var typed = ""
        compose.setContent {
            var value by remember { mutableStateOf("") }
            TextInput(
                label = "Handle",
                value = value,
                onValueChange = { value = it; typed = it },
                validationState = ValidationState.Error("Too short"),
            )
        }
        compose.onNodeWithText("Handle").assertIsDisplayed()
        compose.onNodeWithText("Too short").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextInput("neo")
        compose.waitForIdle()
        assertEquals("neo", typed)
    }
}
