/*
 * Records a failed session action as a session-ending event that carries an optional error string,
 * and turns it into JSON. toJSONObject builds the parent's JSON, calls decodeString to recover the
 * field name for the error, and adds the error under that name. decodeString maps each keySchedule
 * entry through a method resolved by reflection, then runs a sixteen-round Feistel-style transform
 * over consecutive int pairs using BlockState helpers. Four chars are written per pair. The static
 * tick and tock counters are shared by every call.
 */
package com.netflix.cl.model.event.session.action;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cipher.block.BlockState;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;
import com.netflix.mediaclient.reflect.MethodResolver;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ActionFailed extends SessionEnded {
    /**
     * Counters kept in 0..127 by % 128 and shared by every decodeString call. The parity of the
     * derived tick and tock values picks between the paired branches in the key loop.
     */
    private static int decodeTick;
    private static int decodeTock = 1;
    private static int jsonTick;
    private static int jsonTock = 1;
    // Cipher key schedule: 16 round keys followed by two output keys.
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Nullable error text, set once by the constructor and written by toJSONObject under the
     * decoded field name.
     */
    private String error;

    /**
     * Adds "ActionFailed" as an extra context type after the parent constructor has set up the
     * session event.
     */
    public ActionFailed(@NonNull Session session, @Nullable String error) {
        super(session);
        addContextType("ActionFailed");
        this.error = error;
    }

    // Decrypts an encoded string; the key schedule and rounds go through reflectively resolved helpers.
    private static void decodeString(int[] encoded, int outputLength, Object[] result) {
        // The decoded text comes back through result[0]. Each int yields two 16-bit chars, so
        // output holds encoded.length * 2 chars, and an outputLength above that makes the String
        // constructor at the end throw.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            char[] output = new char[encoded.length * 2];
            int[] keys = ActionFailed.keySchedule;
            // int.class is the parameter type given when resolving the reflective key and round
            // helpers below.
            Class<Integer> intType = int.class;
            Throwable failure;
            // A failure while mapping keys or running rounds leaves this block by a break and
            // reaches the rethrow after it. Normal completion returns from inside the block.
            keySetup: {
                if (keys != null) {
                    int tick = decodeTock + 17;
                    decodeTick = tick % 128;
                    int keyCount;
                    int[] decodedKeys;
                    // Both parity branches allocate a mapped-key array of the same length as
                    // keySchedule.
                    if (tick % 2 != 0) {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                    } else {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                    }
                    int index = 0;
                    while (index < keyCount) {
                        int tock = decodeTick + 13;
                        decodeTock = tock % 128;
                        if (tock % 2 == 0) {
                            int rawKey = keys[index];
                            int decodedKey;
                            try {
                                Object[] args = {rawKey};
                                // The key-mapping method is first looked up by id. It is resolved
                                // from its descriptor arguments only when that lookup returns
                                // null, then invoked statically with one key.
                                Object method = MethodResolver.cached(1376070579);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = MethodResolver.resolve((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 51,
                                            (char) KeyEvent.normalizeMetaState(0),
                                            116 - (ViewConfiguration.getScrollBarSize() >> 8), -1214411440, false, "l",
                                            new Class[]{intType});
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break keySetup;
                            }
                            decodedKeys[index] = decodedKey;
                            continue;
                        }
                        int rawKey = keys[index];
                        int decodedKey;
                        try {
                            Object[] args = {rawKey};
                            Object method = MethodResolver.cached(1376070579);
                            if (method == null) {
                                method = MethodResolver.resolve(TextUtils.getOffsetAfter("", 0) + 52, (char) Color.red(0),
                                        116 - View.MeasureSpec.getMode(0), -1214411440, false, "l",
                                        new Class[]{intType});
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break keySetup;
                        }
                        decodedKeys[index] = decodedKey;
                        index++;
                    }
                    decodeTock = (decodeTick + 45) % 128;
                    keys = decodedKeys;
                }
                // roundKeys takes its length from the first mapped array and its values from a
                // second mapping of keySchedule, copied in by the arraycopy below. The rounds read
                // indices 0 to 17, so the schedule needs at least 18 entries.
                int roundCount = keys.length;
                int[] roundKeys = new int[roundCount];
                int[] sourceKeys = ActionFailed.keySchedule;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] resolvedKeys = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        decodeTock = (decodeTick + 41) % 128;
                        int rawKey = sourceKeys[index];
                        int decodedKey;
                        try {
                            Object[] args = {rawKey};
                            Object method = MethodResolver.cached(1376070579);
                            if (method == null) {
                                method = MethodResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52,
                                        (char) Color.red(0), 116 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        -1214411440, false, "l", new Class[]{intType});
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break keySetup;
                        }
                        resolvedKeys[index] = decodedKey;
                    }
                    sourceKeys = resolvedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, roundCount);
                // state.index marks the int being read. The loop ends only by returning once it
                // reaches encoded.length, by a break on a failed call, or by an exception.
                state.index = 0;
                blocks: while (true) {
                    int blockIndex = state.index;
                    if (blockIndex < encoded.length) {
                        // Two consecutive ints are split into high and low 16-bit chars and
                        // recombined into the left and right halves. blockIndex + 1 must be in
                        // range; otherwise the array access throws and the outer catch rethrows
                        // it.
                        int word = encoded[blockIndex];
                        char high0 = block[0] = (char) (word >> 16);
                        char low0 = block[1] = (char) word;
                        char high1 = block[2] = (char) (encoded[blockIndex + 1] >> 16);
                        blockIndex++;
                        char low1 = block[3] = (char) encoded[blockIndex];
                        state.left = (high0 << 16) + low0;
                        state.right = (high1 << 16) + low1;
                        // Paired with the call after the rounds, so the key order is changed only
                        // while one block is processed.
                        BlockState.swapKeyOrder(roundKeys);
                        // In each of the sixteen rounds, left is XORed with that round's key and
                        // passed through roundFunction. The reflective helper, given the state and
                        // that value, returns the next right half, and the old right half becomes
                        // left.
                        for (int round = 0; round < 16; round++) {
                            int mixed = BlockState.roundFunction(state.left ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodResolver.cached(-1090459679);
                                if (method == null) {
                                    method = MethodResolver.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52,
                                            (char) TextUtils.indexOf("", ""),
                                            116 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 1519927554, false,
                                            "n", new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                        }
                        // The halves are swapped back after the last round, then key 16 is XORed
                        // into the right half and key 17 into the left half.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int outRight = left ^ roundKeys[16];
                        state.right = outRight;
                        int outLeft = right ^ roundKeys[17];
                        state.left = outLeft;
                        // Each result word is split high half first, left word before right, and
                        // written from output[index * 2] onward.
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        BlockState.swapKeyOrder(roundKeys);
                        int position = state.index;
                        output[position * 2] = block[0];
                        output[position * 2 + 1] = block[1];
                        output[position * 2 + 2] = block[2];
                        output[position * 2 + 3] = block[3];
                        // state.index is not changed directly in this loop. Moving on to the next
                        // block depends on the helpers that receive the state, including this one.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodResolver.cached(-1521412073);
                            if (method == null) {
                                method = MethodResolver.resolve(52 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 116, 1086963444, false, "q",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first outputLength chars become the string; the rest of the buffer
                    // is dropped.
                    result[0] = new String(output, 0, outputLength);
                    return;
                }
            }
            // Reflective invocation wraps exceptions thrown by the target, so the underlying cause
            // is rethrown when present, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, without wrapping it or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public JSONObject toJSONObject() {
        // jsonTick and jsonTock are advanced on every call and kept in 0..127.
        jsonTick = (jsonTock + 61) % 128;
        JSONObject jSONObject = super.toJSONObject();
        // Four ints decode to eight chars; the computed length decides how many of them form the
        // field name.
        int[] encoded = {-434002173, 1087991550, -1148489868, -1140041144};
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 6;
        Object[] objArr = new Object[1];
        decodeString(encoded, length, objArr);
        // The decoded name is interned and used as the JSON key for the error through the parent's
        // addStringToJson.
        addStringToJson(jSONObject, ((String) objArr[0]).intern(), this.error);
        jsonTock = (jsonTick + 113) % 128;
        return jSONObject;
    }

    /**
     * The cast to T is unchecked and erased, so a checked Throwable escapes without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(...) and end
     * the path there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
