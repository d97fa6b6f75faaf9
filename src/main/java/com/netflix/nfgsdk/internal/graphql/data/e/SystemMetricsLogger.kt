/*
 * Builds the field list for an "ngpAchievement_unlockedMarkAsRead" entry that takes one argument
 * named "input" and hands it out through the set getter. The entry's result is split by __typename
 * into a success case and two error cases. Two field names in the error cases are not literals:
 * decrypt produces them at object initialization. It walks a cipher string char by char, XORing
 * each char with values from reflectively invoked methods on a shared state object and with the
 * key fields set by initKeys. The counters change on access but never change the returned list.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.cipher.core.CipherState as build
import com.netflix.mediaclient.reflection.ReflectionCache as getMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.ID as getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as init

import java.lang.reflect.Method

object SystemMetricsLogger {
    // 0xaae3c5b89bf57328 as a signed long
    private const val KEY_MASK = -0x551c3a47640a8cd8L

    /**
     * Only decryptCounterNext is ever written, so decryptCounter stays 1. In decrypt the sums are
     * therefore 2 and 40, both even, and neither throw branch runs.
     */
    private var decryptCounterNext = 0
    private var decryptCounter = 1
    private var initCounter = 1
    /**
     * Starts odd, and the set getter keeps it odd: odd plus 39 is even, even plus 37 is odd, and
     * mod 128 keeps parity. The getter's throw branch is skipped only while this holds, so
     * changing 1, 39 or 37 in a way that flips parity would make set throw.
     */
    private var accessCounter = 1
    private var accessCounterNext = 0
    private var keyChar = '\u0000'
    private var keyInt = 0
    private var keyLong = 0L
    private var initCounterNext = 0

    /**
     * Kotlin runs object initializers in textual order, so this block must stay above the field
     * lists. Their decrypt calls read keyLong, keyInt and keyChar, which only initKeys sets.
     */
    init {
        initKeys()
    }

    /**
     * achievementName is declared the same way at the head of all three case lists, so it is
     * requested whichever case the result turns out to be.
     */
    private val markAsReadFields = listOf(
        q_2.a_2("achievementName", s_2.b(getAllSnapshotsToSend.type)).c(),
        q_2.a_2("idempotentKey", s_2.b(cancelSession.type)).c(),
        q_2.a_2("readAt", s_2.b(init.type)).c(),
    )

    private val unknownAchievementFields = listOf(
        q_2.a_2("achievementName", s_2.b(getAllSnapshotsToSend.type)).c(),
        q_2.a_2(
            run {
                // offset is later added to the third table char and keyMask XORed into the first
                // key char; both come from platform calls at run time rather than literals.
                val offset = -1931715561 - TextUtils.lastIndexOf("", '0')
                val keyMask = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                val result = arrayOfNulls<Any>(1)
                // decrypt returns nothing; it writes its text to result[0], which the next line
                // casts to String and interns as this entry's name.
                decrypt(offset, "", "", keyMask, "\u0000\u0000\u0000\u0000", result)
                (result[0] as String).intern()
            },
            cancelSession.type
        ).c(),
    )

    private val lockedAchievementFields = listOf(
        q_2.a_2("achievementName", s_2.b(getAllSnapshotsToSend.type)).c(),
        q_2.a_2(
            run {
                val offset = -1931715561 - Process.getGidForName("")
                val keyMask = Drawable.resolveOpacity(0, 0).toChar()
                val result = arrayOfNulls<Any>(1)
                decrypt(offset, "", "", keyMask, "\u0000\u0000\u0000\u0000", result)
                (result[0] as String).intern()
            },
            cancelSession.type
        ).c(),
    )

    /**
     * __typename comes first, then one conditional group per result type. Each group is built from
     * a type name, a one-element list holding that same name, and the matching field list above.
     */
    private val achievementSelections = listOf(
        q_2.a_2(
            "__typename",
            s_2.b(cancelSession.type)
        ).c(),

        r_2.a_2(
            "NGPAchievement_MarkAsReadSuccess",
            listOf("NGPAchievement_MarkAsReadSuccess")
        ).b(markAsReadFields).a(),

        r_2.a_2(
            "NGPAchievement_UnknownAchievementError",
            listOf("NGPAchievement_UnknownAchievementError")
        ).b(unknownAchievementFields).a(),

        r_2.a_2(
            "NGPAchievement_AchievementLockedError",
            listOf("NGPAchievement_AchievementLockedError")
        ).b(lockedAchievementFields).a(),
    )

    /**
     * The outer entry takes one argument made from LoggingSchema.inputDefinition and the name
     * "input", and achievementSelections is attached to it through d.
     */
    private val unlockedSelections = listOf(
        q_2.a_2(
            "ngpAchievement_unlockedMarkAsRead",
            s_2.b(s_2.a(s_2.b(PushNotificationType.type)))
        ).b(listOf(
            p_2.a_2(
                LoggingSchema.inputDefinition
            ).b(y_2("input"))
            .a(),
        ))
        .d(achievementSelections)
        .c(),
    )

    init {
        initCounterNext = (initCounter + 9) % 128
    }

    /**
     * Each call returns the same unlockedSelections instance, and the only side effect is the
     * counter update. Starting from 1, a call computes next = 40 and then stores 40 + 37 = 77. The
     * following call gives 116, and (116 + 37) % 128 = 25.
     */
    @JvmStatic
    @get:JvmName("set")
    val set: List<w_2>
        get() {
            val next = accessCounter + 39
            var counter = next % 128
            accessCounterNext = counter
            // Opaque predicate, never true
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val selections = unlockedSelections
            counter += 37
            accessCounter = counter % 128
            return selections
        }

    /** Decodes an obfuscated string and stores it in out[0]. */
    private fun decrypt(
        offset: Int,
        cipherText: String?,
        key: String?,
        keyMask: Char,
        table: String?,
        out: Array<Any?>,
    ) {
        // key, table and cipherText are nullable, but the !! below throw on any null before the
        // loop starts, so callers must pass all three.
        val tableChars: CharArray?
        if (table != null) {
            val counter = decryptCounter + 1
            decryptCounterNext = counter % 128
            // Opaque predicate, never true
            if (counter % 2 != 0) {
                table.toCharArray()
                throw NullPointerException()
            }
            tableChars = table.toCharArray()
        } else {
            tableChars = null
        }
        val keyChars = key?.toCharArray()
        val cipherChars: CharArray?
        if (cipherText != null) {
            val counter = decryptCounter + 39
            decryptCounterNext = counter % 128
            // Opaque predicate, never true
            if (counter % 2 != 0) {
                cipherText.toCharArray()
                throw NullPointerException()
            }
            cipherChars = cipherText.toCharArray()
        } else {
            cipherChars = null
        }
        val state = build()
        val keyLength = keyChars!!.size
        // Copies are needed because the loop overwrites key and table chars at secondIndex. The
        // key needs at least four chars, since index % 4 picks from it, and the table needs at
        // least three for the offset step.
        val keyCopy = CharArray(keyLength)
        val tableLength = tableChars!!.size
        val tableCopy = CharArray(tableLength)
        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
        System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
        keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
        tableCopy[2] = tableCopy[2] + offset
        val length = cipherChars!!.size
        val plain = CharArray(length)
        // state.index is the loop counter and is shared with the reflective methods, which receive
        // state; the loop advances it only at the end of each pass.
        state.index = 0
        while (state.index < length) {
            // Reflective failures surface as their underlying cause
            try {
                // Each reflective method is first fetched from getMetrics.lookup by a numeric id;
                // when that returns null, it comes from getMetrics.resolve with its parameter
                // types. The method is invoked with a null receiver, so it must be static.
                var firstIndexMethod: Any? = getMetrics.lookup(-725314182)
                if (firstIndexMethod == null) {
                    firstIndexMethod = getMetrics.resolve(
                        AndroidCharacter.getMirror('0').code + 4,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        TextUtils.indexOf("", '0') + 117, 828126105, false, "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int
                var secondIndexMethod: Any? = getMetrics.lookup(2097700528)
                if (secondIndexMethod == null) {
                    secondIndexMethod = getMetrics.resolve(
                        52 - Color.argb(0, 0, 0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 116, -1735329709, false, "",
                        arrayOf<Class<*>?>(Any::class.java)
                    )
                }
                val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int

                // The key char for this pass is picked by index % 4 and scaled by 32718; for
                // example, a char with code 3 gives 98154. That product, the table char at
                // firstIndex and state go to a three-argument method.
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                var updateMethod: Any? = getMetrics.lookup(1229648665)
                val intType = Int::class.javaPrimitiveType
                if (updateMethod == null) {
                    updateMethod = getMetrics.resolve(
                        52 - TextUtils.indexOf("", "", 0, 0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        (Process.myPid() shr 22) + 116, -1395501574, false, "",
                        arrayOf<Class<*>?>(Any::class.java, intType, intType)
                    )
                }
                (updateMethod as Method).invoke(null, state, keyProduct, tableChar.code)

                // This step uses the key char at secondIndex instead. tableCopy is not passed to
                // the update call, so mixChar equals tableChar.
                val mixProduct = keyCopy[secondIndex].code * 32718
                val mixChar = tableCopy[firstIndex]
                var mixMethod: Any? = getMetrics.lookup(-453600601)
                if (mixMethod == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                    val capsMode = TextUtils.getCapsMode("", 0, 0).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                    mixMethod = getMetrics.resolve(
                        52 - fractionSign, capsMode, volumeSign + 115, 24001604, false, "",
                        arrayOf<Class<*>?>(intType, intType)
                    )
                }
                val mixed = (mixMethod as Method).invoke(null, mixProduct, mixChar.code) as Char

                // The mixed char replaces the table entry at secondIndex and state.current
                // replaces the key char there, so every pass depends on the passes before it.
                tableCopy[secondIndex] = mixed
                val current = state.current
                keyCopy[secondIndex] = current
                val index = state.index
                // Each output char is state.current XOR the cipher char at the same index. It is
                // further XORed with keyLong, keyInt and keyChar, each first XORed with KEY_MASK,
                // and the result is cut to 16 bits by toChar.
                plain[index] = ((current.code xor cipherChars[index].code).toLong() xor
                        (keyLong xor KEY_MASK) xor
                        (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                        (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The output has exactly as many chars as cipherText and reaches the caller only through
        // out[0].
        out[0] = String(plain)
    }

    @JvmStatic
    internal fun initKeys() {
        keyLong = -6132840870867274968L
        keyInt = -1678413016
        keyChar = '\ud694'
    }
}
