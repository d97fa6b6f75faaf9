package host;

import com.quavorio.SoftKeyboard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's side of {@link SoftKeyboard}: receives the text the player typed. */
@Implements(SoftKeyboard.class)
public class ShadowSoftKeyboard {
    @Implementation
    protected void nativeReportResult(String text, boolean isCancel) {
        // Robolectric runs this instead of SoftKeyboard's method.
        Engine.record("callback nativeReportResult(" + text + ", " + isCancel + ")");
    }
}
