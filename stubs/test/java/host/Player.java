package host;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

/** The person at the device: finds the text field in the windows that show and types into it. */
public final class Player {
    private Player() {
    }

    /** The first text field in any window that shows (the soft keyboard's popup), or null. */
    public static EditText textField() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            EditText field = find(windows.getRootView(name));
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /** Types text into the field and presses Enter. */
    public static void typeAndEnter(String text) {
        EditText field = textField();
        field.setText(text);
        // Only the key-down is sent, here and for Back below; a real key press also sends a
        // key-up, so whatever acts only on the up is not reached.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Types text into the field and presses Back, which the keyboard sees first. */
    public static void typeAndBack(String text) {
        EditText field = textField();
        field.setText(text);
        field.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText field = find(group.getChildAt(i));
                if (field != null) {
                    return field;
                }
            }
        }
        return null;
    }
}
