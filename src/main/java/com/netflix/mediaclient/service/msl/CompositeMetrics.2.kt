package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.service.MetricsBase
import com.netflix.mediaclient.service.deviceauth.metrics.MetricsComponent
import java.nio.ByteBuffer

import kotlin.Lazy

import org.jetbrains.annotations.NotNull

class CompositeMetrics : MetricsBase(), MetricsComponent, MslMetrics {

    companion object {
        private var charTableKey: Long = 0L
        private lateinit var charTable: CharArray

        // Loads the encoded character table and the key that goes with it.
        @JvmStatic
        internal fun initCharTable() {
            val charTable: CharArray = CharArray(2630)
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(charTable, 0, 2630)
            this.charTable = charTable
            charTableKey = 590880936238350937L
        }
    }

    @NotNull()
    private final lateinit var snapshotLazy: Lazy<*>
}
