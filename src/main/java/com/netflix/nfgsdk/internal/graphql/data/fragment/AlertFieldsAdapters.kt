/*
 * Converts the alert GraphQL fragment between JSON and AlertFields objects using Apollo adapters.
 * Alert handles the top-level object and hands each nested field to Title, Content, DismissAction
 * or SecondaryAction, and the two action adapters pass their label on to DismissLabel or
 * SecondaryLabel. The text-bearing adapters read __typename, rewind the reader, and let
 * ValueFragmentAdapter read the rest of the same object. Alert's second field name is not a
 * literal: a block routine decodes it when the object initialises and again on every write,
 * resolving its helpers through the reflection cache.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.cipher.block.BlockState as CipherState
import com.netflix.mediaclient.reflection.ReflectionCache as MethodCache
import com.netflix.nfgsdk.internal.graphql.data.fragment.ValueFragmentImpl_ResponseAdapter as TextFieldsAdapters
import java.lang.reflect.Method

object AlertFieldsAdapters {
    /**
     * Top-level adapter whose field names follow the same order as its read branches and its write
     * sequence, so a selectName index maps straight to one constructor argument.
     */
    object Alert : Adapter<AlertFields> {
        // Counters driving the opaque branch checks.
        private var keyState = 0
        private var keySeed = 1
        private var branchState = 0
        /**
         * Masked round keys, null until initKeys runs; decode dereferences the unmasked copy with
         * !!, so initKeys must run before any decode call.
         */
        private var keys: IntArray? = null
        private var branchSeed = 1
        private var initSeed = 1
        private var initState = 0

        /**
         * Index order matters: read's when branches 0 to 4 and write's output order both follow
         * this list, and slot 1 is filled from decode rather than written out.
         */
        val fieldNames: List<String>

        init {
            // Must come before decode, which needs keys to be non-null.
            initKeys()
            val data = intArrayOf(102602819, -2016037976, 656178939, -1712556261)
            // getOffsetBefore returns 0 for offset 0, so length is 7: the four ints decode to
            // eight chars and the last one is dropped.
            val length = 7 - TextUtils.getOffsetBefore("", 0)
            val out = arrayOfNulls<Any>(1)
            decode(data, length, out)
            // intern() makes the decoded name share one String instance with any equal string
            // already in the pool.
            fieldNames = listOf("title", (out[0] as String).intern(), "errorCode", "dismissAction", "secondaryAction")
            val check = initSeed + 13
            initState = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Apollo entry point for parsing; the real work is in read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
            val check = branchSeed + 71
            branchState = check % 128
            if (check % 2 != 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            return read(reader, customScalarAdapters)
        }

        /**
         * Reads the already opened alert object key by key. Keys that never appear leave their
         * variable null, and all five constructor arguments are nullable, so a partial object
         * still yields an AlertFields.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
            val check = branchState + 95
            branchSeed = check % 128
            if (check % 2 == 0) {
                val failure = 8 / 0
            }
            var titleValue: AlertFields.Title? = null
            var contentValue: AlertFields.Message? = null
            var errorCode: String? = null
            var dismissActionValue: AlertFields.DismissAction? = null
            var secondaryActionValue: AlertFields.SecondaryAction? = null
            
            while (true) {
                // Branch numbers follow fieldNames. Any result outside 0 to 4 ends the scan, and
                // the object is built from whatever was collected.
                when (reader.selectName(fieldNames)) {
                    // obj(true) buffers the nested object so that Title.read can rewind over it;
                    // the action adapters at 3 and 4 never rewind and take obj() without
                    // buffering.
                    0 -> titleValue = Title.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> contentValue = Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> {
                        errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        branchSeed = (branchState + 65) % 128
                    }
                    3 -> dismissActionValue = DismissAction.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> secondaryActionValue = SecondaryAction.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        branchSeed = (branchState + 95) % 128
                        // Returning from inside the when is the only way out of the endless loop.
                        return AlertFields(titleValue, contentValue, errorCode, dismissActionValue, secondaryActionValue)
                    }
                }
            }
        }

        /**
         * Writes the keys in fieldNames order. The enclosing obj adapter opens and closes the JSON
         * object, so only names and values are written here. The second name is decoded again on
         * every call instead of being taken from fieldNames.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
            branchState = (branchSeed + 107) % 128
            writer.name("title")
            Title.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
            val data = intArrayOf(102602819, -2016037976, 656178939, -1712556261)
            val pointLength = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the sign term is 0 and length is 7 again, matching the
            // value used in init.
            val length = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 7
            val out = arrayOfNulls<Any>(1)
            decode(data, length, out)
            writer.name((out[0] as String).intern())
            // value.message goes out under the decoded name; on read the same key lands in branch
            // 1 and fills contentValue.
            Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
            writer.name("errorCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
            writer.name("dismissAction")
            DismissAction.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
            writer.name("secondaryAction")
            SecondaryAction.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
            branchSeed = (branchState + 119) % 128
        }

        /**
         * Apollo entry point for serialisation; write produces the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
            val check = branchState + 105
            branchSeed = check % 128
            val parity = check % 2
            write(writer, customScalarAdapters, value)
            if (parity == 0) {
                throw NullPointerException()
            }
            branchState = (branchSeed + 95) % 128
        }

        // Decodes an encoded string block by block; the round keys are unmasked and the
        // rounds advanced through reflectively resolved methods.
        private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
            // state carries the two 32-bit halves and the block index, both between loop steps and
            // into the reflectively called helpers.
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two chars, so four ints give eight; length trims the final string.
            val chars = CharArray(data.size * 2)
            var firstKeys = keys
            val intType = Int::class.javaPrimitiveType
            // First pass: every masked key goes through the reflectively resolved one-int method.
            // Only the size of the resulting array is used afterwards, to size roundKeys.
            if (firstKeys != null) {
                val count = firstKeys.size
                val unmasked = IntArray(count)
                for (index in 0 until count) {
                    keySeed = (keyState + 51) % 128
                    val key = firstKeys[index]
                    val value = try {
                        // A cache hit skips resolution; only on a miss does resolve build the
                        // Method from the given arguments.
                        var method: Any? = MethodCache.lookup(1376070579)
                        if (method == null) {
                            method = MethodCache.resolve(52 - (android.os.Process.myTid() shr 22),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 116, -1214411440, false,
                                    "l", arrayOf<Class<*>?>(intType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause lets the original error propagate instead.
                        throw e.cause ?: e
                    }
                    unmasked[index] = value
                }
                keyState = (keySeed + 15) % 128
                firstKeys = unmasked
            }
            // After initKeys this is 18, and the block loop reads up to roundKeys[17], so any
            // smaller key array would overrun.
            val keyCount = firstKeys!!.size
            val roundKeys = IntArray(keyCount)
            var secondKeys = keys
            // Second pass runs the same keys through the same cached method again; these results
            // become the round keys.
            if (secondKeys != null) {
                val count = secondKeys.size
                val unmasked = IntArray(count)
                var index = 0
                while (index < count) {
                    val next = keySeed + 1
                    keyState = next % 128
                    if (next % 2 != 0) {
                        val key = secondKeys[index]
                        val value = try {
                            var method: Any? = MethodCache.lookup(1376070579)
                            if (method == null) {
                                val first = Color.blue(0) + 52
                                val second = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = MethodCache.resolve(first, second,
                                        116 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                        -1214411440, false, "l", arrayOf<Class<*>?>(intType))
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        unmasked[index] = value
                        index = 0
                        continue
                    }
                    val key = secondKeys[index]
                    val value = try {
                        var method: Any? = MethodCache.lookup(1376070579)
                        if (method == null) {
                            method = MethodCache.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 52,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    116 - Color.blue(0), -1214411440, false, "l", arrayOf<Class<*>?>(intType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    unmasked[index] = value
                    index++
                }
                secondKeys = unmasked
            }
            // Copies keyCount entries, so the second pass must produce at least as many keys as
            // the first.
            System.arraycopy(secondKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each block consumes data[index] and data[index + 1]. Nothing in the loop body moves
            // state.index itself, so the loop relies on the helper invoked at the end of each
            // block to make progress.
            while (state.index < data.size) {
                var position = state.index
                val word = data[position]
                val high1 = (word shr 16).toChar()
                block[0] = high1
                val low1 = word.toChar()
                block[1] = low1
                val high2 = (data[position + 1] shr 16).toChar()
                block[2] = high2
                position++
                val low2 = data[position].toChar()
                block[3] = low2
                // Rebuilds each 32-bit half from its char pair; for example, a word 0x00010002
                // splits into high 1 and low 2 and packs back to (1 shl 16) + 2.
                state.left = (high1.code shl 16) + low1.code
                state.right = (high2.code shl 16) + low2.code
                // Applied once before the rounds and once after them, so every block is bracketed
                // by the same key-order change.
                CipherState.swapKeyOrder(roundKeys)
                // Sixteen rounds: left is keyed with roundKeys[round] and passed through
                // roundFunction. The reflective helper combines that with the state to give the
                // new right, while the old right becomes the new left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        var method: Any? = MethodCache.lookup(-1090459679)
                        if (method == null) {
                            method = MethodCache.resolve(51 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    TextUtils.getCapsMode("", 0, 0).toChar(), TextUtils.indexOf("", "") + 116,
                                    1519927554, false, "n",
                                    arrayOf<Class<*>?>(Any::class.java, intType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the last round's swap, then applies the two keys past the rounds:
                // roundKeys[16] to the right half and roundKeys[17] to the left.
                val previousLeft = state.left
                state.left = state.right
                val swapped = state.left
                state.right = previousLeft
                val right = previousLeft xor roundKeys[16]
                state.right = right
                val left = swapped xor roundKeys[17]
                state.left = left
                // Splits each half back into high and low chars, left first, so the output keeps
                // the input's order.
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                CipherState.swapKeyOrder(roundKeys)
                val offset = state.index
                // offset * 2 positions the four chars; with four ints, blocks starting at index 0
                // and 2 would fill chars 0 to 3 and 4 to 7.
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                try {
                    var method: Any? = MethodCache.lookup(-1521412073)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(
                                53 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                Color.green(0).toChar(), (android.os.Process.myPid() shr 22) + 116, 1086963444,
                                false, "q", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; with eight decoded chars and length 7, the last
            // char is dropped.
            out[0] = String(chars, 0, length)
        }

        @JvmStatic
        internal fun initKeys() {
            // Allocates the 18 entries decode reads: 16 round keys plus the two applied after the
            // rounds.
            keys = IntArray(18)
        }
    }

    /**
     * Reads a text wrapper made of __typename plus the fields that the shared value-fragment
     * adapter parses from the same JSON object.
     */
    object Title : Adapter<AlertFields.Title> {
        val fieldNames: List<String> = listOf("__typename")

        /**
         * Writes __typename first, then lets the fragment adapter append its own fields to the
         * same open object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.ValueFragmentAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
            var typename: String? = null
            
            // Only __typename is listed, so any result other than 0 ends the scan.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds to the start of the object so the fragment adapter sees every key,
            // __typename included. This depends on the buffering that obj(true) supplies at the
            // call site.
            reader.rewind()
            val fragment = TextFieldsAdapters.ValueFragmentAdapter.fromJson(reader, customScalarAdapters)
            // Checked only after the fragment read, so a fragment parse error surfaces before a
            // missing __typename does. missingField throws, so the constructor never receives
            // null.
            if (typename == null) {
                missingField(reader, "__typename")
            }
            return AlertFields.Title(typename, fragment)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Wraps the secondary action's single optional label; if no label key arrives, label stays
     * null.
     */
    object SecondaryAction : Adapter<AlertFields.SecondaryAction> {
        val fieldNames: List<String> = listOf("label")

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
            writer.name("label")
            // SecondaryLabel rewinds while reading, hence obj(true) on both paths.
            SecondaryLabel.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
            var label: AlertFields.Label1? = null
            
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> label = SecondaryLabel.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AlertFields.SecondaryAction(label)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Same shape as SecondaryAction, but builds AlertFields.Label through DismissLabel.
     */
    object DismissAction : Adapter<AlertFields.DismissAction> {
        val fieldNames: List<String> = listOf("label")

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
            writer.name("label")
            DismissLabel.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
            var label: AlertFields.Label? = null
            
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Buffered for the same reason as in SecondaryAction: DismissLabel.read
                    // rewinds.
                    0 -> label = DismissLabel.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AlertFields.DismissAction(label)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Uses the same rewind-based reading as Title and produces AlertFields.Label for the dismiss
     * action.
     */
    object DismissLabel : Adapter<AlertFields.Label> {
        val fieldNames: List<String> = listOf("__typename")

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
            var typename: String? = null
            
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Replays the buffered label object from its first key for the fragment adapter.
            reader.rewind()
            val fragment = TextFieldsAdapters.ValueFragmentAdapter.fromJson(reader, customScalarAdapters)
            if (typename == null) {
                missingField(reader, "__typename")
            }
            return AlertFields.Label(typename, fragment)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label {
            return read(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.ValueFragmentAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Mirror of DismissLabel for AlertFields.Label1, the secondary action's label type.
     */
    object SecondaryLabel : Adapter<AlertFields.Label1> {
        val fieldNames: List<String> = listOf("__typename")

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.ValueFragmentAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 {
            var typename: String? = null
            
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The replay needs the buffering from the obj(true) call in SecondaryAction.
            reader.rewind()
            val fragment = TextFieldsAdapters.ValueFragmentAdapter.fromJson(reader, customScalarAdapters)
            if (typename == null) {
                missingField(reader, "__typename")
            }
            return AlertFields.Label1(typename, fragment)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Label1 {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Label1) {
            write(writer, customScalarAdapters, value)
        }
    }

    /**
     * Reads the alert body into AlertFields.Message; Alert reaches it through field index 1, the
     * decoded name.
     */
    object Content : Adapter<AlertFields.Message> {
        val fieldNames: List<String> = listOf("__typename")

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TextFieldsAdapters.ValueFragmentAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
            var typename: String? = null
            
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val fragment = TextFieldsAdapters.ValueFragmentAdapter.fromJson(reader, customScalarAdapters)
            // missingField throws, and the exception passes through the nullable wrapper, so a
            // body without __typename fails the whole alert parse.
            if (typename == null) {
                missingField(reader, "__typename")
            }
            return AlertFields.Message(typename, fragment)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
            write(writer, customScalarAdapters, value)
        }
    }
}
