/*
 * Forwards the report sheet's standard style to SheetStyle.standard(), so both sheets are drawn
 * alike.
 */
package com.netflix.games.social.ui.components.sheet.report

import com.netflix.games.social.ui.components.sheet.common.SheetStyle

/** The report sheet's names for how a player sheet is drawn ([SheetStyle]). */
object SocialSheetDefaults {
    object Style {
        fun standard(): SheetStyle = SheetStyle.standard()
    }
}
