/*
 * Holds a bottom sheet's title text and its alignment. TextAlignment offers the same two values
 * under a second name.
 */
package com.netflix.hawkins.consumer.component.header

/** A bottom sheet's title: its [text] and how it is aligned between the logo and the close button. */
data class SheetHeader(val text: String, val alignment: TitleAlignment = TitleAlignment.Center) {
    enum class TitleAlignment { Start, Center }

    /** The block sheet's name for [TitleAlignment]. */
    object TextAlignment {
        /**
         * This is the very same enum constant as TitleAlignment.Start, so `==` and `when` treat
         * the two names alike.
         */
        val Start = TitleAlignment.Start
        val Center = TitleAlignment.Center
    }
}
