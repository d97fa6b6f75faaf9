/*
 * Checks the TextInput field from the outside. One test checks that the label and the error
 * message show and that typed text reaches onValueChange. The other draws the dark-theme field
 * into a bitmap and checks that the primary text colour is used and differs from a spot inside the
 * field that the text does not reach.
 */
package com.netflix.hawkins

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.input.ValidationState
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.definitions.ColorToken
import com.netflix.hawkins.consumer.tokens.resolveColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class TextInputTest {
    @get:Rule
    val compose = createComposeRule()

    /** The field shows its label and error message, and typed text reaches the caller. */
    @Test
    fun textInputShowsLabelAndMessageAndTakesText() {
        var typed = ""
        compose.setContent {
            // The value is kept in remembered state and fed back to the field, so typed text stays
            // displayed. `typed` receives a copy for the assertion.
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
        // hasSetTextAction finds the editable field node, since the label and message nodes have
        // no set-text action.
        compose.onNode(hasSetTextAction()).performTextInput("neo")
        compose.waitForIdle()
        assertEquals("neo", typed)
    }

    /** In the dark theme the typed text is drawn in a colour that differs from the field's surface. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typedTextStandsOutFromTheField() {
        var view: View? = null
        compose.setContent {
            view = LocalView.current
            TextInput(label = "", value = "WWWW", onValueChange = {}, theme = Theme.Dark)
        }
        // The field's bounds in root coordinates are needed to pick a pixel inside it.
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        // Draws the whole composed view into an ARGB bitmap at its laid-out size.
        val image = Bitmap.createBitmap(view!!.width, view!!.height, Bitmap.Config.ARGB_8888)
        view!!.draw(Canvas(image))
        val text = resolveColor(ColorToken.TextPrimary, Theme.Dark).toArgb()
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        // Some pixel has exactly the dark theme's primary text colour, so the text is drawn in
        // that colour.
        assertTrue(pixels.contains(text))
        // A point 10 px in from the field's right edge at its vertical centre lies past the short
        // value. That point must not have the text colour.
        assertNotEquals(text, image.getPixel(field.right.toInt() - 10, field.center.y.toInt()))
    }
}
