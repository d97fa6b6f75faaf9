/*
 * Parses and writes the reply of an acknowledge-enforcement mutation.
 * AcknowledgeEnforcementAdapter reads the root field through a buffered reader, and
 * AcknowledgeResultAdapter reads `__typename`. It then rewinds and hands the same object to the
 * success adapter, the error adapter, or both, and the success adapter nests EnforcementAdapter
 * for the enforcement id. ErrorAdapter does not hold its field key as a literal; it builds the key
 * with decode, a pair-wise grid substitution whose lookups go through reflectively resolved
 * methods. Its flow counters are mutable state shared by every call on that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.state.PairCipherState as CipherState
import com.netflix.mediaclient.reflect.MethodResolver as MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollectorInitializer
import java.lang.reflect.Method
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AcknowledgeEnforcementResponseAdapter {

    /**
     * Reads the success branch. acknowledgedEnforcement may be absent or null, and in both cases
     * it stays null.
     */
    object AcknowledgedEnforcementAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementSuccess> {
        @JvmField
        val names = listOf("acknowledgedEnforcement")
        const val FLAGS = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementSuccess {
            var acknowledgedEnforcement: CpuFrequencyMetricsCollectorInitializer.AcknowledgedEnforcement? = null

            // Reading continues while the next key is acknowledgedEnforcement and stops once
            // selectName returns anything else. A repeated key overwrites the earlier value.
            while (reader.selectName(names) == 0) {
                acknowledgedEnforcement = EnforcementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementSuccess(acknowledgedEnforcement = acknowledgedEnforcement)
        }

        /**
         * Writes only the branch's field and opens no object of its own. AcknowledgeResultAdapter
         * writes __typename first and then calls this, so both parts land in one JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementSuccess) {
            writer.name("acknowledgedEnforcement")
            EnforcementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.acknowledgedEnforcement)
        }
    }

    object EnforcementAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer.AcknowledgedEnforcement> {
        @JvmField
        val names = listOf("enforcementId")
        const val FLAGS = 8

        /**
         * enforcementId is a non-null string. StringAdapter is used without nullable(), so an
         * explicit JSON null is not accepted as a value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollectorInitializer.AcknowledgedEnforcement {
            var enforcementId: kotlin.String? = null

            while (reader.selectName(names) == 0) {
                enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // missingField throws, so a reply without enforcementId never reaches the constructor
            // with a null.
            if (enforcementId == null) missingField(reader, "enforcementId")
            return CpuFrequencyMetricsCollectorInitializer.AcknowledgedEnforcement(
                enforcementId = enforcementId
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollectorInitializer.AcknowledgedEnforcement) {
            writer.name("enforcementId")
            StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    object AcknowledgeEnforcementAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer.CompositeMetrics> {
        @JvmField
        val names = listOf("ngpPlayer_acknowledgeEnforcement")
        const val FLAGS = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollectorInitializer.CompositeMetrics {
            var ngpPlayer_acknowledgeEnforcement: CpuFrequencyMetricsCollectorInitializer.NgpPlayerAcknowledgeEnforcement? = null

            while (reader.selectName(names) == 0) {
                // obj(true) buffers the nested object. AcknowledgeResultAdapter depends on that,
                // because it calls reader.rewind() after it finds __typename.
                ngpPlayer_acknowledgeEnforcement = AcknowledgeResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
            }
            // The root field is required. An absent key fails here instead of producing a
            // CompositeMetrics with nothing inside.
            if (ngpPlayer_acknowledgeEnforcement == null) missingField(reader, "ngpPlayer_acknowledgeEnforcement")
            return CpuFrequencyMetricsCollectorInitializer.CompositeMetrics(
                ngpPlayer_acknowledgeEnforcement = ngpPlayer_acknowledgeEnforcement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollectorInitializer.CompositeMetrics) {
            writer.name("ngpPlayer_acknowledgeEnforcement")
            AcknowledgeResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayer_acknowledgeEnforcement)
        }
    }

    object AcknowledgeResultAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer.NgpPlayerAcknowledgeEnforcement> {
        @JvmField
        val names = listOf("__typename")
        const val FLAGS = 8

        /**
         * Reads __typename first and then replays the buffered object for each branch whose type
         * condition matches. This is why the reader must come from obj(true).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollectorInitializer.NgpPlayerAcknowledgeEnforcement {
            var typename: kotlin.String? = null
            var onNGPPlayer_AcknowledgeEnforcementSuccess: CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementSuccess? = null
            var onNGPPlayer_AcknowledgeEnforcementError: CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementError? = null

            while (reader.selectName(names) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Without __typename neither branch can be chosen, so parsing stops here. Otherwise
            // the result would carry both branches as null.
            if (typename == null) throw IllegalStateException("__typename was not found")
            // The condition is true when typename matches the named type. For example, typename
            // "NGPPlayer_AcknowledgeEnforcementSuccess" fills only the success branch, while an
            // unknown typename leaves both branches null and keeps just __typename.
            if (possibleTypes("NGPPlayer_AcknowledgeEnforcementSuccess").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Rewinding returns to the start of the buffered object, so the branch adapter
                // also sees keys that were skipped while __typename was searched for.
                reader.rewind()
                onNGPPlayer_AcknowledgeEnforcementSuccess = AcknowledgedEnforcementAdapter.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPPlayer_AcknowledgeEnforcementError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPPlayer_AcknowledgeEnforcementError = ErrorAdapter.read(reader, customScalarAdapters)
            }
            return CpuFrequencyMetricsCollectorInitializer.NgpPlayerAcknowledgeEnforcement(
                __typename = typename,
                onNGPPlayer_AcknowledgeEnforcementSuccess = onNGPPlayer_AcknowledgeEnforcementSuccess,
                onNGPPlayer_AcknowledgeEnforcementError = onNGPPlayer_AcknowledgeEnforcementError
            )
        }

        /**
         * __typename is always written first. Then the fields of each non-null branch are appended
         * to the same object, because the branch adapters begin no object of their own.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollectorInitializer.NgpPlayerAcknowledgeEnforcement) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onNGPPlayer_AcknowledgeEnforcementSuccess != null) {
                AcknowledgedEnforcementAdapter.toJson(writer, customScalarAdapters, value.onNGPPlayer_AcknowledgeEnforcementSuccess)
            }
            if (value.onNGPPlayer_AcknowledgeEnforcementError != null) {
                ErrorAdapter.write(writer, customScalarAdapters, value.onNGPPlayer_AcknowledgeEnforcementError)
            }
        }
    }

    /**
     * Maps the error branch's single string field to message. The JSON key for that field is
     * produced by decode and is not written as a literal.
     */
    object ErrorAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementError> {
        // Control-flow counters
        private var decodeFlowSeed = 0
        private var decodeFlowState = 1
        /**
         * Stays null until initCipher runs. decode only transforms the grid when this field is
         * non-null.
         */
        private var cipherGrid: CharArray? = null
        private var initFlowSeed = 1
        private var adapterFlowState = 0
        /**
         * Its char code, after passing through the reflective char method in decode, becomes the
         * row width used in every grid index of the form row * width + column.
         */
        private var gridWidth = 0.toChar()
        private var adapterFlowSeed = 1
        private var initFlowState = 0

        /**
         * Assigned only in init from decode's output, so the list exists only after the object has
         * been initialised.
         */
        @JvmField
        val names: List<String>
        const val FLAGS = 8

        init {
            // Must run before decode, which reads cipherGrid and gridWidth.
            initCipher()
            val offset = ((android.os.Process.myPid() shr 22) + 22).toByte()
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 7
            val decoded = arrayOfNulls<Any>(1)
            decode("", offset, length, decoded)
            // The decoded key becomes the only entry of names. read passes this list to
            // selectName.
            names = listOf((decoded[0] as String).intern())
            val flow = initFlowSeed + 37
            initFlowState = flow % 128
            if (flow % 2 != 0) {
                val crash = 33 / 0
            }
        }

        /** Decodes [text] with a digraph grid cipher and stores the result in `out[0]`. */
        private fun decode(text: String?, offset: Byte, length: Int, out: Array<Any?>) {
            // source is only dereferenced when length is greater than 0. So a null text with
            // length 0 yields an empty string, while a null text with a positive length throws.
            val source = text?.toCharArray()
            // Holds the current pair index and each character's row and column. The reflective
            // lookups receive it and fill those fields in, and the code below reads them back.
            val state = CipherState()
            var grid = cipherGrid
            val intType = Int::class.javaPrimitiveType
            // When a grid exists, each of its chars is mapped through the one-int char method, and
            // the mapped copy replaces grid for this call only. cipherGrid itself is never
            // changed.
            if (grid != null) {
                decodeFlowState = (decodeFlowSeed + 95) % 128
                val gridLength = grid.size
                val decodedGrid = CharArray(gridLength)
                var i = 0
                while (i < gridLength) {
                    val gridChar = grid[i]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(gridChar.code)
                        // find returns null when nothing is registered under the id. Only then is
                        // resolve called with the parameter types the invoke below needs.
                        var method = MethodRegistry.find(1376279116)
                        if (method == null) {
                            val resolveLength = 52 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodRegistry.resolve(
                                resolveLength,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                Color.rgb(0, 0, 0) + 16777332, -1215234897, false, "", arrayOf(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException. Rethrowing its
                        // cause surfaces the invoked method's own exception, and the wrapper is
                        // rethrown only when it has no cause.
                        throw e.cause ?: e
                    }
                    decodedGrid[i] = decodedChar
                    i++
                    decodeFlowSeed = (decodeFlowState + 115) % 128
                }
                grid = decodedGrid
            }
            // gridWidth goes through the same char method as the grid chars. The code of the
            // resulting char is the width used by all of the index arithmetic below.
            val width = try {
                val args = arrayOf<Any?>(gridWidth.code)
                val method = MethodRegistry.find(1376279116)
                ((if (method == null) MethodRegistry.resolve(
                    ExpandableListView.getPackedPositionGroup(0L) + 52,
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 116, -1215234897, false, "", arrayOf(intType)
                ) else method) as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            // An odd length leaves one char with no partner, and that char is only shifted back by
            // offset. For example, length 7 gives pairLength 6: result[6] = source[6] - offset,
            // and pairs start at 0, 2 and 4.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (source!![pairLength].code - offset).toChar()
                decodeFlowState = (decodeFlowSeed + 39) % 128
            } else {
                pairLength = length
            }
            // With pairLength 0, no pair is processed and only the final mask step runs.
            if (pairLength > 1) {
                val flow = decodeFlowSeed + 95
                decodeFlowState = flow % 128
                val parity = flow % 2
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairLength) {
                        break
                    }
                    val firstChar = source!![index]
                    state.first = firstChar
                    val secondChar = source[index + 1]
                    state.second = secondChar
                    // A pair of identical chars bypasses the grid, and each char is shifted back
                    // by offset.
                    if (firstChar == secondChar) {
                        result[index] = (firstChar.code - offset).toChar()
                        result[index + 1] = (secondChar.code - offset).toChar()
                    } else {
                        // The returned value is compared with state.secondColumn below to choose
                        // between the three grid cases.
                        val firstPosition = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = MethodRegistry.find(154682472)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val resolveLength = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 53
                                val resolveKey = (android.os.Process.myPid() shr 22).toChar()
                                val resolveOffset = ImageFormat.getBitsPerPixel(0) + 117
                                val types = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                method = MethodRegistry.resolve(resolveLength, resolveKey, resolveOffset, -325000565, false, "", types)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        if (firstPosition == secondColumn) {
                            // In the column case, the first char's index comes from a second
                            // reflective lookup. The second char's index is computed directly from
                            // its row and column.
                            val gridIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = MethodRegistry.find(904094635)
                                if (method == null) {
                                    val resolveLength = View.resolveSize(0, 0) + 52
                                    val resolveKey = KeyEvent.normalizeMetaState(0).toChar()
                                    val resolveOffset = -16777100 - Color.rgb(0, 0, 0)
                                    val types = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java, Any::class.java,
                                        intType, intType, Any::class.java, intType, Any::class.java
                                    )
                                    method = MethodRegistry.resolve(resolveLength, resolveKey, resolveOffset, -797194936, false, "", types)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val position = state.index
                            result[position] = grid!![gridIndex]
                            result[position + 1] = grid[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both chars are in the same row, each column moves one to the
                            // left with wraparound. Adding width - 1 keeps the value non-negative:
                            // with width 5, column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                decodeFlowSeed = (decodeFlowState + 119) % 128
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecondColumn = state.secondColumn
                                val position = state.index
                                result[position] = grid!![firstRow * width.code + firstColumn]
                                result[position + 1] = grid[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                // In the remaining case, the chars swap columns. With width 5,
                                // (row 0, column 1) and (row 2, column 3) give indices 0*5+3 = 3
                                // and 2*5+1 = 11.
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val position = state.index
                                result[position] = grid!![firstRow * width.code + secondColumn]
                                result[position + 1] = grid[secondIndex]
                            }
                        }
                    }
                    // Advances to the next pair. state.index is the loop variable, so it must move
                    // by exactly 2 or pairs would overlap.
                    state.index += 2
                }
            }
            // Every char, including an odd trailing one, is XORed with the same 16-bit mask after
            // the pair step.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The string is returned through out[0]. Every caller casts that slot to String.
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initCipher() {
            cipherGrid = charArrayOf()
            gridWidth = '\u21f3'
        }

        /**
         * Looks only for the key held in names. The last value read becomes message.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementError {
            var errorValue: kotlin.String? = null

            while (reader.selectName(names) == 0) {
                errorValue = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (errorValue != null) {
                return CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementError(
                    message = errorValue
                )
            }
            // Only when the field is absent is the key decoded again, so that the missingField
            // error can name it. missingField throws, which is why no return follows.
            val offset = (22 - Drawable.resolveOpacity(0, 0)).toByte()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = 8 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val decoded = arrayOfNulls<Any>(1)
            decode("", offset, length, decoded)
            missingField(reader, (decoded[0] as String).intern())
        }

        /**
         * Advances the shared counters, then delegates parsing to read.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementError {
            val flow = adapterFlowSeed + 121
            adapterFlowState = flow % 128
            if (flow % 2 != 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            return read(reader, customScalarAdapters)
        }

        /**
         * The key is decoded on every call and not taken from names. message is then written as a
         * non-null string.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementError) {
            adapterFlowState = (adapterFlowSeed + 27) % 128
            val offset = (22 - KeyEvent.getDeadChar(0, 0)).toByte()
            val length = TextUtils.lastIndexOf("", '0') + 8
            val decoded = arrayOfNulls<Any>(1)
            decode("", offset, length, decoded)
            writer.name((decoded[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            adapterFlowState = (adapterFlowSeed + 101) % 128
        }

        /**
         * Updates the shared counters and delegates the writing to write.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollectorInitializer.OnNGPPlayer_AcknowledgeEnforcementError) {
            adapterFlowSeed = (adapterFlowState + 73) % 128
            write(writer, customScalarAdapters, value)
            val flow = adapterFlowState + 7
            adapterFlowSeed = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
