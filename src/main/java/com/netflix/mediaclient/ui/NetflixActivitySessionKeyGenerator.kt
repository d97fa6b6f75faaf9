/*
 * Joins the tag and a shared counter: generate("a") then generate("b") give "a-1" and "b-2".
 */
package com.netflix.mediaclient.ui

import java.util.concurrent.atomic.AtomicLong

object NetflixActivitySessionKeyGenerator {
    private val counter = AtomicLong()

    fun generate(tag: String): String = "$tag-${counter.incrementAndGet()}"
}
