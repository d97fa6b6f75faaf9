/*
 * Takes padding and margins once, through of or the public constructor, into two arrays kept in
 * left, top, right, bottom order, and the accessors read them by that order.
 */
package com.netflix.mediaclient.util

import android.view.View
import android.view.ViewGroup

/**
 * A view's own padding and margins, taken before any window insets were added, so insets applied
 * later add to these values instead of piling up.
 */
class InsetsHolder private constructor(
    private val padding: IntArray,
    private val margin: IntArray,
) {
    /**
     * The arguments come top, bottom, left, right but are stored left first: InsetsHolder(1, 2, 3,
     * 4, …) gives paddingLeft 3, paddingTop 1, paddingRight 4 and paddingBottom 2, and the margins
     * map the same way.
     */
    constructor(
        top: Int,
        bottom: Int,
        left: Int,
        right: Int,
        topMargin: Int,
        bottomMargin: Int,
        leftMargin: Int,
        rightMargin: Int,
    ) : this(intArrayOf(left, top, right, bottom), intArrayOf(leftMargin, topMargin, rightMargin, bottomMargin))

    fun paddingLeft(): Int = padding[0]
    fun paddingTop(): Int = padding[1]
    fun paddingRight(): Int = padding[2]
    fun paddingBottom(): Int = padding[3]
    fun marginLeft(): Int = margin[0]
    fun marginTop(): Int = margin[1]
    fun marginRight(): Int = margin[2]
    fun marginBottom(): Int = margin[3]

    companion object {
        @JvmStatic
        fun of(view: View): InsetsHolder {
            // Layout params that carry no margins, or no layout params yet, give all four margins
            // 0.
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            return InsetsHolder(
                intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom),
                intArrayOf(
                    params?.leftMargin ?: 0,
                    params?.topMargin ?: 0,
                    params?.rightMargin ?: 0,
                    params?.bottomMargin ?: 0,
                ),
            )
        }
    }
}
