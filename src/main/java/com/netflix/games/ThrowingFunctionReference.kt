/*
 * Provides one shared function reference whose invoke turns any argument into an
 * IllegalStateException carrying that argument's toString text. The reference name handed to the
 * superclass is computed by decode when the instance is built. decode maps each character of a
 * fixed string through reflective methods fetched from MethodCache. It reads and writes a
 * DecoderState whose index is moved forward only by the resolved advance method, so both of its
 * loops end only once that method has stepped index past the last character.
 */
package com.netflix.games

import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.decoder.support.DecoderState
import com.netflix.mediaclient.reflection.ReflectionCache as MethodCache
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference whose invocation throws an [IllegalStateException] carrying the argument's text.
 */
internal class ThrowingFunctionReference : FunctionReferenceImpl(
    1,
    Class.forName("kotlin.PreconditionsKt"),
    referenceName(),
    "error(Ljava/lang/Object;)Ljava/lang/Void;",
    1
), Function1<Any, Any?> {

    /**
     * throwIllegalState throws for every argument, so each call of this reference ends in an
     * IllegalStateException whose message is p1.toString().
     */
    override fun invoke(p1: Any): Any? {
        invokeCounter = (invokeSeed + 41) % 128
        val v = throwIllegalState(p1)
        invokeCounter = (invokeSeed + 91) % 128
        return v
    }

    /**
     * Declared to return Void so it matches the error(Object)Void signature given to the
     * superclass; it has no normal return path.
     */
    fun throwIllegalState(o: Any): Void {
        throw IllegalStateException(o.toString())
    }

    companion object {
        /**
         * Seeds are read to compute the counters and to choose the branch in decode; decodeSeed
         * stays 0 in the shown code.
         */
        private var decodeSeed = 0
        private var decodeCounter = 1
        private var invokeCounter = 1
        private var decodeKey = 0L
        private var invokeSeed = 0
        private var initSeed = 1
        private var initCounter = 0

        /**
         * Assigned in the init block instead of at declaration so that initDecodeKey can run
         * before the constructor, whose referenceName call reaches decode, which reads decodeKey.
         */
        @JvmField
        val instance: ThrowingFunctionReference

        init {
            initDecodeKey()
            instance = ThrowingFunctionReference()
            initCounter = (initSeed + 89) % 128
        }

        private fun initDecodeKey() {
            decodeKey = 1155545478900439831L
        }

        /**
         * For any double-tap timeout below 65536 the right shift by 16 gives 0, so the key passed
         * to decode is 44483.
         */
        private fun referenceName(): String {
            val key = 44483 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val result = arrayOfNulls<Any>(1)
            decode("\u71a2\udc76\u2a33\u78e1\uc6b9", key, result)
            // decode stores its output in result[0]; the text is interned before being used as the
            // reference name.
            return (result[0] as String).intern()
        }

        /**
         * Decodes [encoded] into result[0] through methods resolved by [MethodCache];
         * the resolved "x" method moves state.index forward.
         */
        private fun decode(encoded: String, key: Int, result: Array<Any?>) {
            try {
                val chars = encoded.toCharArray()
                // The same state object is passed to every reflective call; key is set once, and
                // index is the loop position for both passes.
                val state = DecoderState()
                state.key = key
                val length = chars.size
                val codes = LongArray(length)
                state.index = 0
                // The first pass turns every character into a Long and stores it in codes at the
                // same position.
                while (state.index < chars.size) {
                    val i = state.index
                    val next = decodeSeed + 1
                    decodeCounter = next % 128
                    // With decodeSeed at 0, next is 1, so this test fails and the else branch
                    // handles every character.
                    if (next % 2 == 0) {
                        val symbol = chars[i]
                        // Each reflective method is first fetched by lookup, and resolve is called
                        // only when lookup returns null.
                        var encode = MethodCache.lookup(-538033686)
                        if (encode == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            encode = MethodCache.resolve(
                                packedPositionForChild.compareTo(0L) + 53,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                164 - AndroidCharacter.getMirror('0').code,
                                980870921, false, "u",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        // The encode method gets the character code and the state; its Long result
                        // is divided by decodeKey xor the constant in this branch.
                        val value = (encode as Method).invoke(null, symbol.code, state, state) as Long
                        codes[i] = value / (decodeKey xor 0x605661376c7f2ad0L)
                        var advance = MethodCache.lookup(2108835102)
                        if (advance == null) {
                            advance = MethodCache.resolve(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 52,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                116 - View.combineMeasuredStates(0, 0),
                                -1742019587, false, "x",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } else {
                        val symbol = chars[i]
                        var encode = MethodCache.lookup(-538033686)
                        if (encode == null) {
                            val jumpOffset = 52 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            encode = MethodCache.resolve(
                                jumpOffset,
                                packedPositionForGroup.compareTo(0L).toChar(),
                                116 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                980870921, false, "u",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        val value = (encode as Method).invoke(null, symbol.code, state, state) as Long
                        // Uses the same mask as the division in the other branch, but combines it
                        // with xor.
                        codes[i] = value xor (decodeKey xor 0x605661376c7f2ad0L)
                        var advance = MethodCache.lookup(2108835102)
                        if (advance == null) {
                            advance = MethodCache.resolve(
                                52 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 117,
                                -1742019587, false, "x",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                }

                // The second pass resets index to 0 so advance walks the same positions again,
                // keeping only the low 16 bits of each Long as a character.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val i = state.index
                    decoded[i] = codes[i].toInt().toChar()
                    var advance = MethodCache.lookup(2108835102)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            52 - ExpandableListView.getPackedPositionType(0L),
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            116 - View.getDefaultSize(0, 0),
                            -1742019587, false, "x",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                    decodeCounter = (decodeSeed + 3) % 128
                }

                val text = String(decoded)
                // With decodeSeed at 0, next is again 1, so the branch is skipped and the text is
                // stored at the final assignment.
                val next = decodeSeed + 1
                decodeCounter = next % 128
                if (next % 2 == 0) {
                    val trap = 91 / 0
                    result[0] = text
                    return
                }
                result[0] = text
            } catch (e: Throwable) {
                // Reflective failures arrive wrapped, often as an InvocationTargetException, so
                // the cause is rethrown when present; otherwise the original Throwable propagates.
                throw e.cause ?: e
            }
        }
    }
}
