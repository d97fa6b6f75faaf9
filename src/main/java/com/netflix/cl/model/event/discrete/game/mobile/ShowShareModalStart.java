/*
 * Builds the start event for a mobile game's share modal. It passes detail, code, SDK type and
 * duration to ApiStartMobile and keeps a message and a URL. toJSONObject adds the message under a
 * key produced at run time by decodeChars, and adds the URL under "url". decodeChars reads a slice
 * of the static charTable and turns each char into a long through two cached reflective methods
 * that also take the index, longKey and a key char. It then narrows each long back to a char.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cipher.state.CharCursor;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.ReflectionCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ShowShareModalStart extends ApiStartMobile {
    /**
     * Counters stepped modulo 128 during encoding and decoding.
     */
    private static int nextSlot;
    private static int currentSlot = 1;
    private String message;
    private String url;
    private static int pendingSlot = 1;
    private static int baseSlot;
    /**
     * Source for decodeChars; a slice given by start offset and length must stay within these
     * seven entries.
     */
    private static char[] charTable = new char[]{12172, 12253, 12064, 11929, 12004, 11835, 11666};
    private static long longKey = -3584593872759083080L;

    public ShowShareModalStart(@NonNull String message, @NonNull String url, @Nullable String detail, @Nullable String code, @Nullable GameSdkType gameSdkVersion, @Nullable Long duration) {
        // The optional fields go to the parent; message and url are stored as given.
        super(detail, code, gameSdkVersion, duration);
        this.addContextType("game.mobile.ShowShareModalStart");
        this.message = message;
        this.url = url;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        ShowShareModalStart.pendingSlot = (ShowShareModalStart.baseSlot + 25) % 128;
        final JSONObject super_toJSONObject = super.toJSONObject();
        int k = -1 - android.os.Process.getGidForName("");
        // A group packed position for group 0 is 0, so length is 7, which covers the whole table
        // only when the offset k is 0.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7;
        // Color.argb of all zeros is 0, so the key char passed to decodeChars is 0.
        char argb = (char) Color.argb(0, 0, 0, 0);
        Object[] result = new Object[1];
        decodeChars(k, length, argb, result);
        // The decoded key is interned before naming the message field.
        ExtCLUtils.addStringToJson(super_toJSONObject, ((String) result[0]).intern(), this.message);
        ExtCLUtils.addStringToJson(super_toJSONObject, "url", this.url);
        ShowShareModalStart.pendingSlot = (ShowShareModalStart.baseSlot + 41) % 128;
        return super_toJSONObject;
    }

    // Decodes i2 chars of charTable starting at offset i, keyed by c, into objArr[0].
    private static void decodeChars(int i, int i2, char c, Object[] objArr) {
        try {
            CharCursor cursor = new CharCursor();
            // The first pass fills one long per char; the second narrows each long to a char.
            long[] values = new long[i2];
            cursor.position = 0;
            ShowShareModalStart.nextSlot = (ShowShareModalStart.currentSlot + 77) % 128;
            while (cursor.position < i2) {
                int index = cursor.position;
                ShowShareModalStart.currentSlot = (ShowShareModalStart.nextSlot + 3) % 128;
                // Throws ArrayIndexOutOfBoundsException if i + index runs past the table end.
                char c2 = charTable[i + index];
                Object[] args = new Object[1];
                args[0] = (int) c2;
                try {
                    Object obj = ReflectionCache.lookup(1375921624);
                    if (obj == null) {
                        obj = ReflectionCache.resolve(TextUtils.indexOf("", "") + 52, (char) TextUtils.indexOf("", "", 0), 116 - (ViewConfiguration.getPressedStateDuration() >> 16), -1214627013, false, "g", new Class[]{int.class});
                    }

                    // The first cached method maps the char to a long; the second mixes that long
                    // with the index, longKey and c.
                    long longValue = (Long) ((Method) obj).invoke(null, args);
                    Object obj3 = ReflectionCache.lookup(549369105);
                    if (obj3 == null) {
                        int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 52;
                        char offsetAfter = (char) TextUtils.getOffsetAfter("", 0);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        obj3 = ReflectionCache.resolve(keyRepeatDelay, offsetAfter, (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)) + 116, -987360270, false, "j", new Class[]{long.class, long.class, long.class, int.class});
                    }

                    values[index] = (Long) ((Method) obj3).invoke(null, new Object[]{longValue, (long) index, ShowShareModalStart.longKey, (int) c});
                    // The loop relies on this call to advance cursor.position, since nothing else
                    // in the loop changes it.
                    Object obj4 = ReflectionCache.lookup(1926261779);
                    if (obj4 == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        obj4 = ReflectionCache.resolve(52 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), (char) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", '0') + 117, -1756837136, false, "m", new Class[]{Object.class, Object.class});
                    }

                    ((Method) obj4).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable th) {
                    // The wrapped cause is unwrapped so the original exception propagates.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }

            char[] chars = new char[i2];
            // Reset so the second pass walks the same positions from 0.
            cursor.position = 0;
            while (cursor.position < i2) {
                int index = cursor.position;
                ShowShareModalStart.currentSlot = (ShowShareModalStart.nextSlot + 61) % 128;
                // Casting through int to char keeps only the low 16 bits of each value.
                chars[index] = (char) ((int) values[index]);
                try {
                    Object obj5 = ReflectionCache.lookup(1926261779);
                    if (obj5 == null) {
                        obj5 = ReflectionCache.resolve(52 - Color.argb(0, 0, 0, 0), (char) (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.lastIndexOf("", '0') + 117, -1756837136, false, "m", new Class[]{Object.class, Object.class});
                    }

                    ((Method) obj5).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
            }

            // The result holds exactly i2 chars.
            objArr[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Any failure, checked or not, reaches callers as its original type.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so no throws clause is needed.
        throw (T) th;
    }
}
