/*
 * Right-aligned variant of the game menu button. It inflates its layout into itself during
 * construction, so the base class's lazily bound avatar and header views resolve against it.
 */
package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.netflix.nfgsdk.R

/**
 * View displayed on the Game Menu Button
 */
internal class GameMenuButtonViewRightAligned @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GameMenuButtonView(context, attrs, defStyleAttr) {
    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.game_menu_button_right_aligned_layout, this)
    }
}
