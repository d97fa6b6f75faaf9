/*
 * Converts the JSON of a GraphQL response about handle suggestions to and from ServerError model
 * objects through Apollo adapters. DataAdapter reads the top-level field and hands its object to
 * SuggestHandleAdapter. That adapter reads __typename, then rewinds and lets each fragment adapter
 * whose type condition matches read the same object again. Two fragment adapters hold their one
 * field name only in encoded form and rebuild it at run time with a private decode routine. That
 * routine calls character transforms that MethodCache supplies as reflective Methods. Those two
 * objects also step modulo-128 counters in init, decode and their entry points, and check the
 * parity of some of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.block.BlockState as BlockCipherState
import com.cipher.state.PairCipherState
import com.netflix.mediaclient.reflect.MethodResolver as MethodCache
import com.netflix.nfgsdk.internal.graphql.data.ServerError
import java.lang.reflect.Method
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AppView {
    /**
     * Apollo adapter for the top-level Data object, which has exactly one required field.
     */
    object DataAdapter : Adapter<ServerError.Data> {
        /**
         * The position in this list is the index selectName returns, so 0 means
         * ngpPlayer_suggestHandle.
         */
        @JvmField
        val metricFields: List<String> = listOf("ngpPlayer_suggestHandle")

        /**
         * Loops until selectName stops returning a known index, and a repeated key overwrites the
         * earlier value. An absent key ends in missingField, which throws, so Data is never built
         * with a null field.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.Data {
            var metric: ServerError.NgpPlayerSuggestHandle? = null
            while (true) {
                when (reader.selectName(metricFields)) {
                    // The true passed to obj asks for a buffered object adapter.
                    // SuggestHandleAdapter calls reader.rewind() to read one object several times,
                    // and that needs the buffering.
                    0 -> metric = SuggestHandleAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (metric == null) missingField(reader, "ngpPlayer_suggestHandle")
            return ServerError.Data(metric)
        }

        /**
         * No beginObject or endObject is written here, so the caller must have the Data object
         * open.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.Data) {
            writer.name("ngpPlayer_suggestHandle")
            // obj wraps SuggestHandleAdapter in beginObject/endObject, so its flattened fragment
            // fields land inside the nested object.
            SuggestHandleAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayer_suggestHandle)
        }
    }

    object SuggestHandleAdapter : Adapter<ServerError.NgpPlayerSuggestHandle> {
        @JvmField
        val typeNameFields: List<String> = listOf("__typename")

        /**
         * Reads __typename first. Then, for each of the three type conditions that matches, it
         * rewinds to the start of the object and lets that fragment's adapter read it, and
         * fragments that don't match stay null. Example: typename NGPPlayer_SuggestedHandle fills
         * only suggestedHandle, as long as no other condition lists that type.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.NgpPlayerSuggestHandle {
            var typeName: String? = null
            var suggestedHandle: ServerError.OnNGPPlayer_SuggestedHandle? = null
            var poolExhaustedError: ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError? = null
            var throttledError: ServerError.OnNGPPlayer_SuggestHandleThottledError? = null

            // The loop ends once selectName no longer returns 0. The rewind() calls below go back
            // to the start of the object so that each fragment adapter sees every field.
            while (reader.selectName(typeNameFields) == 0) {
                typeName = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Every fragment choice below depends on the concrete type, so a missing __typename
            // throws instead of yielding an object with no fragments.
            if (null === typeName) {
                throw IllegalStateException("__typename was not found")
            }

            // evaluate tests typeName against the listed possible type, also given the false
            // variables and deferred fragment ids, with a null path.
            if (possibleTypes("NGPPlayer_SuggestedHandle").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                suggestedHandle = OnSuggestedHandleAdapter.fromJson(reader, customScalarAdapters)
            }

            if (possibleTypes("NGPPlayer_HandleSuggestionsPoolExhaustedError").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                // read is called directly, so fromJson and its counter step are bypassed. The same
                // holds for the throttled fragment below.
                poolExhaustedError = OnPoolExhaustedErrorAdapter.read(reader, customScalarAdapters)
            }

            if (possibleTypes("NGPPlayer_SuggestHandleThottledError").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                throttledError = OnThrottledErrorAdapter.read(reader, customScalarAdapters)
            }

            return ServerError.NgpPlayerSuggestHandle(typeName, suggestedHandle, poolExhaustedError, throttledError)
        }


        /**
         * Writes __typename and then each non-null fragment's fields into the same object, with no
         * name or nesting of their own. A value with several fragments set gets all their fields
         * side by side.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.NgpPlayerSuggestHandle) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPPlayer_SuggestedHandle != null) {
                AppView.OnSuggestedHandleAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_SuggestedHandle!!)
            }
            if (value.onNGPPlayer_HandleSuggestionsPoolExhaustedError != null) {
                AppView.OnPoolExhaustedErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayer_HandleSuggestionsPoolExhaustedError!!)
            }
            if (value.onNGPPlayer_SuggestHandleThottledError != null) {
                AppView.OnThrottledErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayer_SuggestHandleThottledError!!)
            }
        }
    }

    /**
     * Reads and writes the pool-exhausted fragment's single string field, whose name is kept in
     * names and rebuilt by decode. counter and nextCounter are stepped by decode, and state and
     * nextState by write, fromJson and toJson, always modulo 128 so they stay in 0..127.
     */
    object OnPoolExhaustedErrorAdapter : Adapter<ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError> {
        /**
         * Property initializers and init run in textual order. Because these come first, init's
         * assignments to state, table and gridKey are not overwritten, and moving them below init
         * would reset those values.
         */
        private var counter = 0
        private var nextCounter = 1
        /**
         * Character grid that decode indexes as row*width+column. It is set by initKeys and is
         * null until then, and while it is null decode skips the remapping step.
         */
        private var table: CharArray? = null
        /**
         * decode passes its code through a reflective call to get the grid width.
         */
        private var gridKey: Char = '\u0000'
        private var state = 0
        private var nextState = 0
        private var initState = 0
        private var initResult = 0

        /**
         * Assigned once in init from decode's output, and read passes it to selectName.
         */
        @JvmField
        val names: List<String>

        /**
         * initKeys has to run before decode, because decode reads table and gridKey.
         * Color.green(0) and Color.alpha(0) are both 0, so decode gets shift 34 and length 7.
         * initState is never assigned, so step is always 53, which is odd.
         */
        init {
            initResult = 1
            state = 1
            initKeys()
            val shift = (34 - Color.green(0)).toByte()
            val length = 7 - Color.alpha(0)
            val out = arrayOfNulls<Any>(1)
            decode("", shift, length, out)
            names = listOf((out[0] as String).intern())
            val step = initState + 53
            initResult = step % 128
            // Integrity guard; never fires while the counters stay in step.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated field name into out[0].
        private fun decode(s: String?, shift: Byte, length: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (s != null) {
                nextCounter = (counter + 115) % 128
                chars = s.toCharArray()
            } else {
                chars = null
            }
            // decode itself sets only index, first and second, plus the two columns in the
            // same-row case. It reads the row and column fields only after passing cipher to
            // reflective calls.
            val cipher = PairCipherState()
            var keyTable = table
            val intType = Int::class.javaPrimitiveType
            // Each char of table goes through the same reflective char method into a new array.
            // The grid used below is that converted copy, and table itself is left as is.
            if (keyTable != null) {
                val size = keyTable.size
                val converted = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = keyTable[i]
                    val decoded: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // find returns a cached Method or null, and on null load is asked for it.
                        // The Android calls in the arguments give fixed values for these inputs,
                        // e.g. TextUtils.getOffsetBefore("", 0) is 0, making the first argument
                        // 52.
                        var method = MethodCache.find(1376279116)
                        if (method == null) {
                            method = MethodCache.load(
                                52 - TextUtils.getOffsetBefore("", 0),
                                View.resolveSize(0, 0).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 116,
                                -1215234897, false, "", arrayOf<Class<*>?>(intType)
                            )
                        }
                        // The Method is called with a null receiver, so it must be static, and its
                        // result must be a Char or the cast throws ClassCastException.
                        decoded = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException. Rethrowing the cause gives callers the
                        // original exception, and other failures pass through unchanged.
                        throw e.cause ?: e
                    }
                    converted[i] = decoded
                    i++
                    counter = (nextCounter + 27) % 128
                }
                keyTable = converted
            }
            val width: Int
            // width is the grid's row length: gridKey's code goes through the same char method,
            // and the result's code is kept. MotionEvent.axisFromString("") is -1, so the first
            // load argument is 52, as above.
            try {
                val args = arrayOf<Any?>(gridKey.code)
                val method = MethodCache.find(1376279116)
                width = (((method ?: MethodCache.load(
                    51 - MotionEvent.axisFromString(""),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    116 - View.resolveSizeAndState(0, 0, 0),
                    -1215234897, false, "", arrayOf<Class<*>?>(intType)
                )) as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val end: Int
            // With an odd length the last char has no partner, so it only has shift subtracted,
            // and pairs cover indexes 0 until end. Example: length 7 gives end 6, so index 6 is
            // set here and the pairs 0-1, 2-3 and 4-5 are handled below.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (chars!![end].code - shift).toChar()
            } else {
                end = length
            }
            if (end > 1) {
                nextCounter = (counter + 23) % 128
                cipher.index = 0
                while (true) {
                    var index = cipher.index
                    if (index >= end) {
                        break
                    }
                    val first = chars!![index]
                    cipher.first = first
                    val second = chars[index + 1]
                    cipher.second = second
                    // A pair of equal chars skips the grid, and shift is subtracted from both.
                    if (first == second) {
                        counter = (nextCounter + 123) % 128
                        result[index] = (first.code - shift).toChar()
                        index++
                        result[index] = (second.code - shift).toChar()
                    } else {
                        val column: Int
                        try {
                            val args = arrayOf<Any?>(
                                cipher, cipher, width, cipher, cipher, width, cipher,
                                cipher, width, cipher, cipher, width, cipher
                            )
                            var method = MethodCache.find(154682472)
                            if (method == null) {
                                method = MethodCache.load(
                                    52 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 116,
                                    -325000565, false, "",
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, Any::class.java,
                                        Any::class.java, intType, Any::class.java, Any::class.java,
                                        intType, Any::class.java, Any::class.java, intType, Any::class.java
                                    )
                                )
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = cipher.secondColumn
                        // Equal columns mean both chars share a column. The first char's new index
                        // then comes from another reflective call, and the second's is built from
                        // secondRow and secondColumn as they stand after that call.
                        if (column == secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    cipher, cipher, width, width, cipher, cipher,
                                    width, width, cipher, width, cipher
                                )
                                var method = MethodCache.find(904094635)
                                if (method == null) {
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    method = MethodCache.load(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 52,
                                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                        116 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        -797194936, false, "",
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, Any::class.java, intType, intType,
                                            Any::class.java, intType, Any::class.java
                                        )
                                    )
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = cipher.secondRow * width + cipher.secondColumn
                            val position = cipher.index
                            result[position] = keyTable!![firstIndex]
                            result[position + 1] = keyTable[secondIndex]
                        } else {
                            val firstRow = cipher.firstRow
                            val secondRow = cipher.secondRow
                            // Same row: both columns move one step left with wrap-around, and
                            // adding width - 1 before the modulo keeps the value non-negative.
                            // Example: with width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                            // becomes 2.
                            if (firstRow == secondRow) {
                                cipher.firstColumn = (cipher.firstColumn + width - 1) % width
                                val firstColumn = cipher.firstColumn
                                cipher.secondColumn = (secondColumn + width - 1) % width
                                val newSecondColumn = cipher.secondColumn
                                val position = cipher.index
                                result[position] = keyTable!![firstRow * width + firstColumn]
                                result[position + 1] = keyTable[secondRow * width + newSecondColumn]
                            } else {
                                val secondIndex = secondRow * width + cipher.firstColumn
                                val position = cipher.index
                                result[position] = keyTable!![firstRow * width + secondColumn]
                                result[position + 1] = keyTable[secondIndex]
                            }
                        }
                    }
                    // end is even, so stepping by 2 never reaches the unpaired last char.
                    cipher.index += 2
                }
            }
            // nextCounter does not change inside this loop, so every pass takes the same branch.
            // If step is odd, only result[0] is XORed with 0x76f3 and i jumps by 90, which ends
            // the loop for any length up to 90. If step is even, every char is XORed with 0x359a.
            var i = 0
            while (i < length) {
                val step = nextCounter + 83
                counter = step % 128
                if (step % 2 != 0) {
                    result[i] = (result[i].code xor 0x76f3).toChar()
                    i += 90
                    continue
                }
                result[i] = (result[i].code xor 0x359a).toChar()
                i++
            }
            // The caller reads the String from out[0], so out needs at least one slot.
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initKeys() {
            table = charArrayOf()
            gridKey = '\u21f3'
        }

        /**
         * Rebuilds the field name with decode on every call instead of reusing names.
         * View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so shift is 34. length is 7 whenever
         * getScrollBarFadeDuration() is below 65536, because shifting it by 16 then gives 0.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError) {
            state = (nextState + 111) % 128
            val shift = (34 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
            val length = 7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decode("", shift, length, out)
            writer.name((out[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            state = (nextState + 41) % 128
        }

        /**
         * Steps nextState before read and state after it. If read throws, such as on a missing
         * field, state keeps its earlier value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError {
            nextState = (state + 111) % 128
            val result = read(reader, customScalarAdapters)
            state = (nextState + 93) % 128
            return result
        }

        /**
         * A repeated field keeps its last value. The name is decoded only when the field is
         * absent, for missingField's message, and missingField throws, so no return is needed.
         * getDoubleTapTimeout() shr 16 and MeasureSpec.getSize(0) are 0 for normal values, giving
         * shift 34 and length 7.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError {
            var s: String? = null
            while (reader.selectName(names) == 0) {
                s = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (s != null) {
                return ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError(s)
            }
            val shift = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 34).toByte()
            val length = 7 - View.MeasureSpec.getSize(0)
            val out = arrayOfNulls<Any>(1)
            decode("", shift, length, out)
            missingField(reader, (out[0] as String).intern())
        }

        /**
         * parity is taken before write, so write's changes to state don't affect the check. Trace
         * from the starting values state 1 and nextState 0: step is 56 with parity 0, write sets
         * state to 39 and then 97, and the last line sets nextState to (97 + 125) % 128 = 94.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.OnNGPPlayer_HandleSuggestionsPoolExhaustedError) {
            val step = state + 55
            nextState = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            // Integrity guard; never fires while the counters stay in step.
            if (parity != 0) {
                26 / 0
            }
            nextState = (state + 125) % 128
        }
    }

    /**
     * Plays the same role for the throttled-error fragment. Its decode transforms the input two
     * chars at a time over 16 rounds, using the four key chars that initKeys sets.
     */
    object OnThrottledErrorAdapter : Adapter<ServerError.OnNGPPlayer_SuggestHandleThottledError> {
        /**
         * As in the adapter above, these initializers come before init in the text, so init's
         * writes to state and to the keys survive.
         */
        private var counter = 0
        private var nextCounter = 1
        private var secondKey: Char = '\u0000'
        private var thirdKey: Char = '\u0000'
        private var state = 0
        /**
         * initState is never assigned, so init's step is always 23, which is odd.
         */
        private var initState = 0
        private var fourthKey: Char = '\u0000'
        /**
         * Nothing in this object assigns nextState, so it stays 0. fromJson's step is therefore
         * always 51 and toJson's always 109, and both are odd.
         */
        private var nextState = 0
        private var firstKey: Char = '\u0000'
        private var initResult = 0

        @JvmField
        val names: List<String>

        /**
         * Color.rgb(0, 0, 0) is opaque black, -16777216, so length comes out as 7. initKeys must
         * run first, because decode reads all four keys.
         */
        init {
            initResult = 1
            state = 1
            initKeys()
            val length = Color.rgb(0, 0, 0) + 16777223
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            names = listOf((out[0] as String).intern())
            val step = initState + 23
            initResult = step % 128
            // Integrity guard; never fires while the counters stay in step.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated field name into out[0], two chars per block.
        private fun decode(s: String?, length: Int, out: Array<Any?>) {
            // result has the same size as the input, but only its first length chars end up in the
            // String.
            val chars = s!!.toCharArray()
            val cipher = BlockCipherState()
            val result = CharArray(chars.size)
            cipher.index = 0
            val block = CharArray(2)
            nextCounter = (counter + 49) % 128
            val intType = Int::class.javaPrimitiveType
            while (true) {
                val index = cipher.index
                if (index >= chars.size) {
                    break
                }
                counter = (nextCounter + 49) % 128
                block[0] = chars[index]
                block[1] = chars[index + 1]
                // Each block starts with sum 58224 and runs 16 rounds, and sum drops by 40503
                // after each one. As an Int it only goes negative, reaching -589824 after the last
                // round without overflow.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    nextCounter = (counter + 25) % 128
                    val right = block[1]
                    val left = block[0]
                    // The key char is XORed with a Long constant, then cut to Int and then Char.
                    // Only the low 16 bits of that XOR remain as the value added to left shl 4.
                    val mixed = (left.code + sum) xor ((left.code shl 4) + (firstKey.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val key = secondKey
                    val newRight: Char
                    try {
                        // The new right char comes from a reflective call on the old right, the
                        // mixed value, left ushr 5 and secondKey.
                        val args = arrayOf<Any?>(right.code, mixed, shifted, key.code)
                        var method = MethodCache.find(895989615)
                        if (method == null) {
                            method = MethodCache.load(
                                ExpandableListView.getPackedPositionGroup(0L) + 52,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 116,
                                -788590196, false, "", arrayOf<Class<*>?>(intType, intType, intType, intType)
                            )
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // right is replaced before the left half is computed, because mixedRight uses
                    // the new value.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (thirdKey.code.toLong() xor 0x69b331e54b66fe5cL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val nextKey = fourthKey
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, nextKey.code)
                        var method = MethodCache.find(895989615)
                        if (method == null) {
                            method = MethodCache.load(
                                52 - View.resolveSize(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                116 - View.resolveSize(0, 0),
                                -788590196, false, "", arrayOf<Class<*>?>(intType, intType, intType, intType)
                            )
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The finished pair goes back at the same position it was read from.
                val position = cipher.index
                result[position] = block[0]
                result[position + 1] = block[1]
                // Nothing else in this loop changes cipher.index, so leaving the loop depends on
                // this call moving it forward.
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = MethodCache.find(-1280338674)
                    if (method == null) {
                        method = MethodCache.load(
                            52 - Color.blue(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            TextUtils.indexOf("", "", 0) + 116,
                            1446458349, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so an odd length drops the last char of the
            // final pair.
            out[0] = String(result, 0, length)
        }

        /**
         * Sets the four key chars that decode reads, and it has to run before the first decode.
         */
        @JvmStatic
        internal fun initKeys() {
            thirdKey = '\ue54d'
            fourthKey = '\u9d48'
            firstKey = '\u80aa'
            secondKey = '\u0a9e'
        }

        /**
         * Decodes the name on every call, and View.MeasureSpec.getMode(0) is 0, so length is 7.
         * With nextState at 0, state is set to 1 and then 25.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.OnNGPPlayer_SuggestHandleThottledError) {
            state = (nextState + 1) % 128
            val length = 7 - View.MeasureSpec.getMode(0)
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            writer.name((out[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            state = (nextState + 25) % 128
        }

        /**
         * The guarded branch calls read before throwing, so it would still advance the reader.
         * With nextState fixed at 0, step is 51 and that branch is not taken.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.OnNGPPlayer_SuggestHandleThottledError {
            val step = nextState + 51
            state = step % 128
            // Integrity guard; never fires while the counters stay in step.
            if (step % 2 == 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            return read(reader, customScalarAdapters)
        }

        /**
         * A repeated field keeps its last value, and the name is decoded only for missingField's
         * message. TextUtils.indexOf("", '0') is -1, so length is 7.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.OnNGPPlayer_SuggestHandleThottledError {
            var s: String? = null
            while (reader.selectName(names) == 0) {
                s = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (s != null) {
                return ServerError.OnNGPPlayer_SuggestHandleThottledError(s)
            }
            val length = TextUtils.indexOf("", '0') + 8
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            missingField(reader, (out[0] as String).intern())
        }

        /**
         * Example: step is 109, so state becomes 109 and parity is 1, and then write sets state to
         * 1 and then 25.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.OnNGPPlayer_SuggestHandleThottledError) {
            val step = nextState + 109
            state = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            // Integrity guard; never fires while the counters stay in step.
            if (parity == 0) {
                23 / 0
            }
        }
    }


    /**
     * Adapter for the suggested-handle fragment, whose two field names appear as plain literals.
     */
    object OnSuggestedHandleAdapter : Adapter<ServerError.OnNGPPlayer_SuggestedHandle> {
        @JvmField
        val names: List<String> = listOf("handle", "nextAvailableAfterMillis")

        /**
         * Both fields are required, and missingField throws for either one, which is why s and
         * integer can be passed as non-null below. A repeated key keeps its last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.OnNGPPlayer_SuggestedHandle {
            var s: String? = null
            var integer: Int? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> s = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nextAvailableAfterMillis is read as an Int, not a Long.
                    1 -> integer = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if (s == null) missingField(reader, "handle")
            if (integer == null) missingField(reader, "nextAvailableAfterMillis")
            return ServerError.OnNGPPlayer_SuggestedHandle(
                    s,
                    integer
            )
        }

        /**
         * Writes handle and then nextAvailableAfterMillis with no beginObject, so the fields join
         * whatever object the caller has open, as SuggestHandleAdapter.toJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.OnNGPPlayer_SuggestedHandle) {
            writer.name("handle")
            StringAdapter.toJson(writer, customScalarAdapters, value.handle)
            writer.name("nextAvailableAfterMillis")
            IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
        }
    }
}
