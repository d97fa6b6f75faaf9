/*
 * Opens the game's soft keyboard with a starting text, types through the harness Player and checks
 * the last event Engine recorded. Enter reports the text with false, and back reports it with
 * true. A cancelled entry's text is expected to remain when the keyboard is next shown with other
 * text. Each show is followed by idling the main looper before Player reads the field.
 */
package com.quavorio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import host.Engine;
import host.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    private SoftKeyboard keyboard;

    @Before
    public void startGame() {
        Engine.reset();
        keyboard = Robolectric.buildActivity(MainActivity.class).setup().get().getSoftKeyboard();
    }

    private static String lastEvent() {
        List<String> events = Engine.events();
        // Throws if nothing was recorded, since get(-1) on an empty list is out of range.
        return events.get(events.size() - 1);
    }

    @Test
    public void enterReportsTheTypedTextToTheEngine() {
        keyboard.showSoftKeyboard("Player");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Player", Player.textField().getText().toString());

        Player.typeAndEnter("Hero");

        assertEquals("callback nativeReportResult(Hero, false)", lastEvent());
    }

    @Test
    public void backCancelsAndTheNextShowKeepsTheText() {
        keyboard.showSoftKeyboard("Player");
        shadowOf(Looper.getMainLooper()).idle();
        Player.typeAndBack("Her");
        assertEquals("callback nativeReportResult(Her, true)", lastEvent());

        keyboard.showSoftKeyboard("Other");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Her", Player.textField().getText().toString());
    }
}
