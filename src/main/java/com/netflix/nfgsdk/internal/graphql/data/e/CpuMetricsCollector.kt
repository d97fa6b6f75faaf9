/*
 * Builds compiled selections for the root field ngpPlayer_acknowledgeEnforcement, whose input
 * object carries enforcementId from a variable of the same name. On success the result selects
 * acknowledgedEnforcement.enforcementId; on error it selects one non-null string field whose name
 * decode produces at initialization from encoded character strings. Kotlin runs property
 * initializers and init blocks top to bottom, so the first init block must call set() to load the
 * decode keys before errorSelections calls decode. Decoding walks a CipherState through methods
 * that MethodResolver supplies and that are invoked reflectively for each character.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.reflect.MethodResolver
import com.netflix.nfgsdk.internal.graphql.data.type.Esn
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeCloudSaveDB
import com.strings.cipher.CipherState

import java.lang.reflect.Method

/**
 * Each of the three decode keys is xored with this mask before it is mixed into an output
 * character.
 */
public object CpuMetricsCollector {
  // 0xaae3c5b89bf57328 as a signed long
  private const val KEY_MASK: Long = -0x551c3a47640a8cd8L

  // Counters stepped by the string decoder and the getter.
  private var decodeCounter = 0
  /**
   * Set to (decodeCounter + 55) % 128 inside decode, then read back to step decodeCounter.
   */
  private var decodeCounterMirror = 1
  /**
   * Only read by the second init block, and never assigned, so it is 0 there and initCounter
   * becomes 73.
   */
  private var initCounterSeed = 0
  /**
   * This field, decodeKeyLong and decodeKeyInt are zero until set() runs; decode xors all three
   * into every output character.
   */
  private var decodeKeyChar: Char = '\u0000'
  /**
   * Assigned only in the first init block (to 1) within this object, so the getter's arithmetic
   * sees the same input on every call.
   */
  private var getterCounter = 0
  private var decodeKeyLong = 0L
  /**
   * Receives (getterCounter + 45) % 128 on each getter call.
   */
  private var getterCounterMirror = 0
  private var decodeKeyInt = 0
  /**
   * Ends at 73 after both init blocks run: first 1, then (0 + 73) % 128.
   */
  private var initCounter = 0

  /**
   * This block must stay above errorSelections. Without the call to set(), decode would xor zero
   * keys into every character and produce a different field name.
   */
  init {
    initCounter = 1
    getterCounter = 1
    set()
  }

  private val enforcementIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("enforcementId", GraphQLID.type.notNull()).build()
  )

  private val acknowledgedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("acknowledgedEnforcement", Esn.enforcement).selections(enforcementIdSelections).build()
  )

  /**
   * Decodes a field name into a one-slot array, then builds a single non-null string field with
   * that name. This needs set() to have run already.
   */
  private val errorSelections: List<CompiledSelection> = run {
    val decoded = arrayOfNulls<Any>(1)
    // The offset argument reaches decode only through toChar(), so only its low 16 bits matter.
    // TextUtils.indexOf on an empty string returns -1, so the key mask is -1 - (-1) = 0, and the
    // first key character is left unchanged.
    decode(Color.rgb(0, 0, 0) + 518012103, "\u62b0\ua584\u54fc\u4de4\ub293\udd23\u7a95", "\uc71a\ue03c\uc41d\uc56b",
      (-1 - TextUtils.indexOf("", '0', 0)).toChar(), "\ua32b\u81eb\u04dd\u5d3f", decoded)
    // decode always leaves a String in slot 0 when it returns normally. intern() returns the
    // canonical instance of that text.
    listOf(
      CompiledField.Builder((decoded[0] as String).intern(), GraphQLString.type.notNull()).build()
    )
  }

  /**
   * __typename decides which of the two fragments applies to the result.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer_AcknowledgeEnforcementSuccess", listOf("NGPPlayer_AcknowledgeEnforcementSuccess")).selections(acknowledgedSelections).build(),
    CompiledFragment.Builder("NGPPlayer_AcknowledgeEnforcementError", listOf("NGPPlayer_AcknowledgeEnforcementError")).selections(errorSelections).build()
  )

  /**
   * Unlike a plain variable argument, the input here is an object literal whose enforcementId
   * entry refers to the $enforcementId variable.
   */
  private val acknowledgeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayer_acknowledgeEnforcement", SummarizeCloudSaveDB.type.notNull()).arguments(listOf(
      CompiledArgument.Builder(LoggingSchema.inputDefinition)
      .value(mapOf<String, CompiledVariable>(
        "enforcementId" to CompiledVariable("enforcementId")
      ))
      .build()
    )).selections(resultSelections).build()
  )

  init {
    // Runs after every selection list above has been built. With initCounterSeed at 0, this gives
    // 73.
    initCounter = (initCounterSeed + 73) % 128
  }

  /**
   * Root field selections.
   */
  @JvmStatic
  @get:JvmName("CompositeMetrics")
  public val CompositeMetrics: List<CompiledSelection>
    get() {
      // getterCounter is 1, so next is 46. 46 is even, so the branch below is skipped and the
      // prebuilt list is returned. Because the inputs never change, every call takes that same
      // path.
      val next = getterCounter + 45
      getterCounterMirror = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
      return acknowledgeSelections
    }

  /**
   * Decodes [data] with [key] and [table] and stores the text in `result[0]`.
   */
  private fun decode(offset: Int, data: String?, key: String?, keyMask: Char, table: String?, result: Array<Any?>) {
    // A null table, key or data string is turned into a NullPointerException by the !! checks
    // further down.
    val tableChars = table?.toCharArray()
    val keyChars: CharArray?
    if (key != null) {
      // On the first call decodeCounter is 0, so next is 55. 55 is odd, so the branch is skipped
      // and the key is copied normally.
      val next = decodeCounter + 55
      decodeCounterMirror = next % 128
      if (next % 2 == 0) {
        key.toCharArray()
        throw NullPointerException()
      }
      keyChars = key.toCharArray()
    } else {
      keyChars = null
    }
    val dataChars: CharArray?
    if (data != null) {
      // Reads the mirror written just above when a key was given, and the initial 1 otherwise.
      decodeCounter = (decodeCounterMirror + 77) % 128
      dataChars = data.toCharArray()
    } else {
      dataChars = null
    }
    val state = CipherState()
    val keyLength = keyChars!!.size
    val keyCopy = CharArray(keyLength)
    val tableLength = tableChars!!.size
    val tableCopy = CharArray(tableLength)
    System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
    System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
    keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
    tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
    val dataLength = dataChars!!.size
    val output = CharArray(dataLength)
    state.position = 0
    // Produces exactly one output character per data character.
    while (state.position < dataLength) {
      val first: Int
      val second: Int
      val nextChar: Char
      try {
        // If lookup finds no method for the id, resolve supplies one from arguments computed from
        // runtime platform values. The result is invoked as a static method on the shared state.
        var firstMethod: Any? = MethodResolver.lookup(-725314182)
        if (firstMethod == null) {
          val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
          firstMethod = MethodResolver.resolve((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 51,
            Color.argb(0, 0, 0, 0).toChar(), 115 - TextUtils.indexOf("", '0'), 828126105, false, "D",
            arrayOf<Class<*>>(Any::class.java))
        }
        // Used as an index into tableCopy, so it must fall within the table's length.
        first = (firstMethod as Method).invoke(null, state) as Int
        var secondMethod: Any? = MethodResolver.lookup(2097700528)
        if (secondMethod == null) {
          val pidShift = 52 - (Process.myPid() shr 22)
          val tapChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
          val uptime = SystemClock.uptimeMillis()
          secondMethod = MethodResolver.resolve(pidShift, tapChar,
            117 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1), -1735329709, false, "z",
            arrayOf<Class<*>>(Any::class.java))
        }
        // Used as an index into both keyCopy and tableCopy.
        second = (secondMethod as Method).invoke(null, state) as Int
        // The modulus 4 cycles through the first four key characters by position: position 5 uses
        // keyCopy[1].
        val mixed = keyCopy[state.position % 4].code * 32718
        val picked = tableCopy[first]
        var updateMethod: Any? = MethodResolver.lookup(1229648665)
        val intClass = Int::class.java
        if (updateMethod == null) {
          val keyCodeShift = 52 - (KeyEvent.getMaxKeyCode() shr 16)
          val complex = TypedValue.complexToFloat(0)
          updateMethod = MethodResolver.resolve(keyCodeShift,
            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 116, -1395501574, false, "C",
            arrayOf<Class<*>>(Any::class.java, intClass, intClass))
        }
        (updateMethod as Method).invoke(null, state, mixed, picked.code)
        val mixedSecond = keyCopy[second].code * 32718
        val pickedSecond = tableCopy[first]
        var charMethod: Any? = MethodResolver.lookup(-453600601)
        if (charMethod == null) {
          val repeatShift = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52
          val uptime = SystemClock.uptimeMillis()
          charMethod = MethodResolver.resolve(repeatShift,
            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
            116 - View.MeasureSpec.makeMeasureSpec(0, 0), 24001604, false, "A",
            arrayOf<Class<*>>(intClass, intClass))
        }
        nextChar = (charMethod as Method).invoke(null, mixedSecond, pickedSecond.code) as Char
      } catch (e: Throwable) {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
        // Rethrowing the cause surfaces the original exception to the caller.
        throw e.cause ?: e
      }
      // Writing results back into the table and key makes each later character depend on every
      // character decoded before it.
      tableCopy[second] = nextChar
      keyCopy[second] = state.value
      val current = keyCopy[second]
      val index = state.position
      // Xors the updated key character, the data character and the three masked keys. Only the low
      // 16 bits survive the final toChar(), so only those bits of each key matter.
      output[index] = (current.code.toLong() xor dataChars[index].code.toLong() xor
        (decodeKeyLong xor KEY_MASK) xor
        (decodeKeyInt.toLong() xor KEY_MASK).toInt().toLong() xor
        (decodeKeyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
      // Advances the position that both the loop and the reflective methods read.
      state.position = index + 1
      decodeCounter = (decodeCounterMirror + 21) % 128
    }
    // Delivered through the array because the function returns nothing.
    result[0] = String(output)
  }

  /**
   * Loads the three keys that decode mixes into every character. It must run before any call to
   * decode, and the first init block ensures that.
   */
  @JvmStatic
  internal fun set() {
    decodeKeyLong = -586381211490922493L
    decodeKeyInt = -1678413016
    decodeKeyChar = '\u7328'
  }
}
