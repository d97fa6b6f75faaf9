/*
 * Declares the compiled GraphQL selection tree for a flow fragment. It selects a flowKey, a mode
 * narrowed by a type condition to the listed mode types, and a third field that holds a reason and
 * an alert. The alert carries title, a second localized label, errorCode, and dismiss and
 * secondary actions. Every localized label nests the same __typename plus LocalizedString type
 * condition, which delegates to LocalizedValueSelections.valueField. Two field names are not
 * literals; decode produces them during initialization by reading the private character table, so
 * initTable must run before the lists that call decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.mediaclient.reflection.ReflectionCache as MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.SignupErrorReason as AlertReason
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LocalizedValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.type.ParseError
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import com.decoder.state.DecodeCursor
import java.lang.reflect.Method

object CollectorFragments {
    /**
     * Character source for decode. When it is null, decode skips the per-character remap step;
     * initTable sets it.
     */
    private var table: CharArray? = null

    /**
     * Kotlin runs object initializers in textual order, so this block sets table before
     * actionFields and rootFields call decode below. If it were moved after them, table would
     * still be null when decode runs.
     */
    init {
        initTable()
    }

    /**
     * The mode type condition takes its selections from SystemMetricsLoggerDelegate.diff(), called
     * once during initialization.
     */
    private val modeFields = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("NGPSignupMode", listOf("NGPSignupRegistrationMode","NGPSignupOrderConfirmMode","NGPSignupReturningAccountMode","NGPSignupMembershipActiveMode","NGPSignupAccountConfirmMode","NGPSignupCopyLinkMode")).selections(SystemMetricsLoggerDelegate.diff()).build()
    )

    /**
     * localizedFieldsA, B and C and secondaryLabelFields are identical lists. Each label keeps its
     * own instance, so editing one list does not change the others.
     */
    private val localizedFieldsA = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")).selections(LocalizedValueSelections.valueField).build()
    )

    private val localizedFieldsB = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")).selections(LocalizedValueSelections.valueField).build()
    )

    private val localizedFieldsC = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")).selections(LocalizedValueSelections.valueField).build()
    )

    private val dismissSelection = listOf(
        CompiledField.Builder("label", InputKind.putMetric).selections(localizedFieldsC).build()
    )

    private val secondaryLabelFields = listOf(
        CompiledField.Builder("__typename", s_2.b(GraphQLString.type)).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy","DlocNGPString","DlocString","GrowthLocalizedString","LocalizedLocaleString","NGPLocalizedString","ObelixString","OctoberSkyCountryName","PulseLocalString")).selections(LocalizedValueSelections.valueField).build()
    )

    private val secondarySelection = listOf(
        CompiledField.Builder("label", InputKind.putMetric).selections(secondaryLabelFields).build()
    )

    /**
     * Selections of the alert object. The second field's name comes from decode, which writes it
     * into a one-slot array; the name is interned so equal names share one String instance.
     */
    private val actionFields = listOf(
        CompiledField.Builder("title", InputKind.putMetric).selections(localizedFieldsA).build(),
        CompiledField.Builder(run { val output = arrayOfNulls<Any>(1); decode(intArrayOf(), true, "", output); (output[0] as String).intern() }, InputKind.putMetric).selections(localizedFieldsB).build(),
        CompiledField.Builder("errorCode", GraphQLString.type).build(),
        CompiledField.Builder("dismissAction", NetworkError.definition).selections(dismissSelection).build(),
        CompiledField.Builder("secondaryAction", NetworkError.definition).selections(secondarySelection).build()
    )

    /**
     * Selections of the decoded-name field in rootFields: the reason value and the alert object
     * with its nested actionFields.
     */
    private val alertFields = listOf(
        CompiledField.Builder("reason", s_2.b(AlertReason.type)).build(),
        CompiledField.Builder("alert", ParseError.definition).selections(actionFields).build()
    )

    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("flowKey", s_2.b(GraphQLString.type)).build(),
        CompiledField.Builder("mode", s_2.b(StatEventCompleted.type)).selections(modeFields).build(),
        CompiledField.Builder(run { val output = arrayOfNulls<Any>(1); decode(intArrayOf(), true, "", output); (output[0] as String).intern() }, InterfaceProxyHelper.diff).selections(alertFields).build()
    )

    /**
     * Static getter named fields for Java callers. It returns the list built once during
     * initialization.
     */
    @JvmStatic
    @get:JvmName("fields")
    val fields: List<CompiledSelection>
        get() = rootFields

    /**
     * Replaces table with a new array. The init block calls this, so it runs before any decode
     * call.
     */
    @JvmStatic
    internal fun initTable() {
        table = charArrayOf()
    }

    // Rebuilds an obfuscated string from the character table; the result is stored in out[0]
    private fun decode(params: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
        // When a mask is given, it supplies one byte per position, and ISO-8859-1 maps each char
        // to exactly one byte. The mask needs at least length bytes, or the mask loop indexes past
        // its end.
        val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
        val cursor = DecodeCursor()
        // params must hold at least four ints: start offset into the table, output length, amount
        // to subtract from each char, and left-rotation count.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var source = table
        val intType = Int::class.javaPrimitiveType
        // Remaps every table character through a method that MethodRegistry.lookup returns,
        // resolving the method on a miss. The mapped copy replaces source, and table itself stays
        // unchanged.
        if (source != null) {
            val mapped = CharArray(source.size)
            for (i in source.indices) {
                val current = source[i]
                mapped[i] = try {
                    val args = arrayOf<Any?>(current.code)
                    var method = MethodRegistry.lookup(1376189743)
                    if (method == null) {
                        val first = TypedValue.complexToFloat(0)
                        val second = TypedValue.complexToFloat(0)
                        method = MethodRegistry.resolve(
                            52 - (if (first > 0.0f) 1 else if (first == 0.0f) 0 else -1),
                            (if (second > 0.0f) 1 else if (second == 0.0f) 0 else -1).toChar(),
                            116 - View.resolveSize(0, 0), -1214358580, false, "", arrayOf<Class<*>?>(intType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            source = mapped
        }
        var result = CharArray(length)
        // Copies length chars starting at offset. If offset+length runs past the mapped table,
        // arraycopy throws.
        System.arraycopy(source, offset, result, 0, length)
        if (maskBytes != null) {
            val decoded = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            // Each output char is derived from the current char and the previously decoded one, so
            // positions must be processed in order. A mask byte of 1 picks one reflected method;
            // any other value picks the other.
            while (cursor.index < length) {
                val i = cursor.index
                val current = result[i]
                if (maskBytes[i] == 1.toByte()) {
                    decoded[i] = try {
                        val args = arrayOf<Any?>(current.code, previous.code)
                        var method = MethodRegistry.lookup(2001965279)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                Process.getGidForName("") + 53,
                                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                View.MeasureSpec.getMode(0) + 116, -1832176068, false, "",
                                arrayOf<Class<*>?>(intType, intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    decoded[i] = try {
                        val args = arrayOf<Any?>(current.code, previous.code)
                        var method = MethodRegistry.lookup(226957917)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                Color.argb(0, 0, 0, 0) + 52,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 116, -400573250, false, "",
                                arrayOf<Class<*>?>(intType, intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The loop body never increments cursor.index itself. Progress depends on the
                // reflected method invoked with cursor, so the loop ends only if that call
                // advances the index.
                previous = decoded[cursor.index]
                try {
                    var method = MethodRegistry.lookup(1685188380)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            100 - AndroidCharacter.getMirror('0').code,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            View.resolveSize(0, 0) + 116, -2115417601, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = decoded
        }
        // Left-rotates the buffer by rotation. With length 5 and rotation 2, abcde becomes cdeab.
        // A rotation larger than length gives a negative split, and arraycopy throws.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }
        // Reverses the whole buffer after rotation, so abc becomes cba.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = result[length - cursor.index - 1]
                cursor.index++
            }
            result = reversed
        }
        // Subtracts shift from each char code, so a shift of 3 turns d into a. Codes smaller than
        // shift wrap around, because toChar keeps only the low 16 bits.
        if (shift > 0) {
            cursor.index = 0
            while (cursor.index < length) {
                result[cursor.index] = (result[cursor.index].code - shift).toChar()
                cursor.index++
            }
        }
        // The result is passed back through out[0] rather than returned, and callers cast it to
        // String.
        out[0] = String(result)
    }

}
