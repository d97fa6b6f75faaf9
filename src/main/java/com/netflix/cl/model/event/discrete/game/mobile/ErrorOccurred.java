/*
 * Builds a discrete event that records an error type and an error object, tagged with the context
 * type "game.mobile.ErrorOccurred". Its JSON form starts from the parent's object and adds the
 * error type under "errorType". It then adds the error under a key that decodeString produces at
 * run time from a fixed char string. decodeString works on pairs of chars through sixteen rounds
 * of a method resolved through ReflectionCache, using the four static char keys. The static int
 * slots are counters stepped modulo 128, and their parity picks between branches.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.cipher.state.PairCursor;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.ReflectionCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    /**
     * Shared counters stepped by fixed amounts modulo 128 on each call; their parity decides which
     * branch runs.
     */
    private static int nextSlot;
    private static int currentSlot = 1;
    private com.netflix.cl.model.game.mobile.Error error;
    private ErrorType errorType;
    private static int previousSlot;
    /**
     * Round keys for decodeString: keyFour and keyTwo shape the update of pair[1], keyOne and
     * keyThree the update of pair[0].
     */
    private static char keyOne = '\ueefc';
    private static char keyTwo = '\u3ecf';
    private static int lastSlot = 1;
    private static char keyThree = '\ucd3f';
    private static char keyFour = '\u09fd';

    public ErrorOccurred(@NonNull ErrorType errorType, @NonNull com.netflix.cl.model.game.mobile.Error error) {
        super();
        // The context type is registered before the fields are stored; both arguments are stored
        // as given.
        this.addContextType("game.mobile.ErrorOccurred");
        this.errorType = errorType;
        this.error = error;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        Object key;
        int length;
        JSONObject super_toJSONObject;
        // Steps the counter; both branches add errorType the same way and differ only in how
        // length is computed.
        int i = ErrorOccurred.previousSlot + 17;
        ErrorOccurred.lastSlot = i % 128;
        if (i % 2 == 0) {
            super_toJSONObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(super_toJSONObject, "errorType", this.errorType);
            length = 5 - Color.argb(0, 0, 1, 0);
            Object[] result = new Object[1];
            decodeString("\u1ba9\u1ca9\u3587\u2d6c\u1cee\u5364", length, result);
            key = result[0];
        } else {
            super_toJSONObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(super_toJSONObject, "errorType", this.errorType);
            // Color.argb of all zeros is 0, so length is 5 and the key is the first five of the
            // six decoded chars.
            length = Color.argb(0, 0, 0, 0) + 5;
            Object[] result = new Object[1];
            decodeString("\u1ba9\u1ca9\u3587\u2d6c\u1cee\u5364", length, result);
            key = result[0];
        }

        // The decoded key is interned and then used as the JSON name for the error object.
        ExtCLUtils.addObjectToJson(super_toJSONObject, ((String) key).intern(), this.error);
        int i1 = ErrorOccurred.lastSlot + 67;
        ErrorOccurred.previousSlot = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }

        return super_toJSONObject;
    }

    // Decodes the text two chars at a time through reflectively resolved rounds; objArr[0] gets the first i chars.
    private static void decodeString(String s, int i, Object[] objArr) {
        try {
            Object source;
            int i2 = ErrorOccurred.nextSlot + 103;
            ErrorOccurred.currentSlot = i2 % 128;
            if (i2 % 2 == 0) {
                int quotient = 89 / 0;
                if (s != null) {
                    source = s.toCharArray();
                } else {
                    source = s;
                }
            } else if (s != null) {
                source = s.toCharArray();
            } else {
                source = s;
            }

            // A null s leaves source null, so charArray.length throws a NullPointerException,
            // which leaves through rethrowUnchecked.
            char[] charArray = (char[]) source;
            PairCursor cursor = new PairCursor();
            // Output matches the input length; input is read in pairs, so an odd length would
            // index past the end at i4 + 1.
            char[] output = new char[charArray.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (true) {
                int i4 = cursor.position;
                if (i4 >= charArray.length) {
                    break;
                }
                int i5 = ErrorOccurred.nextSlot + 1;
                ErrorOccurred.currentSlot = i5 % 128;
                int i6;
                if (i5 % 2 == 0) {
                    pair[0] = charArray[i4];
                    pair[1] = charArray[i4];
                    i6 = 1;
                } else {
                    pair[0] = charArray[i4];
                    pair[1] = charArray[i4 + 1];
                    i6 = 0;
                }

                // The round constant starts at 58224 and drops by 40503 each round: 17721 after
                // one round, -22782 after two, since int arithmetic lets it go negative.
                int i7 = 58224;
                // Each round updates pair[1] from pair[0], then pair[0] from the new pair[1],
                // through the same four-int method with a different key pair.
                while (i6 < 16) {
                    char c = pair[1];
                    char c2 = pair[0];
                    try {
                        // The method is fetched from the cache by id and resolved only when the
                        // lookup returns null.
                        Object obj = ReflectionCache.lookup(895989615);
                        if (obj == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            obj = ReflectionCache.resolve(52 - (ViewConfiguration.getTapTimeout() >> 16), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 115, -788590196, false, "i", new Class[]{int.class, int.class, int.class, int.class});
                        }

                        pair[1] = (Character) ((Method) obj).invoke(null, new Object[]{(int) c, (c2 + i7) ^ ((c2 << 4) + (char) (int) (ErrorOccurred.keyFour ^ 0x69b331e54b66fe5cL)), c2 >>> 5, (int) ErrorOccurred.keyTwo});
                        char c3 = pair[0];
                        char c4 = pair[1];
                        Object obj2 = ReflectionCache.lookup(895989615);
                        if (obj2 == null) {
                            obj2 = ReflectionCache.resolve(52 - (KeyEvent.getMaxKeyCode() >> 16), (char) TextUtils.getTrimmedLength(""), 116 - View.MeasureSpec.getSize(0), -788590196, false, "i", new Class[]{int.class, int.class, int.class, int.class});
                        }

                        pair[0] = (Character) ((Method) obj2).invoke(null, new Object[]{(int) c3, (c4 + i7) ^ ((c4 << 4) + (char) (int) (ErrorOccurred.keyOne ^ 0x69b331e54b66fe5cL)), c4 >>> 5, (int) ErrorOccurred.keyThree});
                        i7 -= 40503;
                        i6++;
                    } catch (Throwable th) {
                        // Reflective calls wrap failures; the cause is unwrapped so the original
                        // exception propagates.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }

                int i8 = cursor.position;
                output[i8] = pair[0];
                output[i8 + 1] = pair[1];
                try {
                    // The loop relies on this call to advance cursor.position, since nothing else
                    // in the loop changes it.
                    Object obj3 = ReflectionCache.lookup(-1280338674);
                    if (obj3 == null) {
                        obj3 = ReflectionCache.resolve(52 - View.resolveSizeAndState(0, 0, 0), (char) (android.os.Process.getGidForName("") + 1), TextUtils.lastIndexOf("", '0', 0) + 117, 1446458349, false, "h", new Class[]{Object.class, Object.class});
                    }

                    ((Method) obj3).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }

            // Only the first i chars form the result, so i must lie between 0 and the input
            // length.
            objArr[0] = new String(output, 0, i);
        } catch (Throwable undeclared) {
            // Any failure, checked or not, reaches callers as its original type.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so no throws clause is needed, and the
        // RuntimeException return type lets callers write throw.
        throw (T) th;
    }
}
