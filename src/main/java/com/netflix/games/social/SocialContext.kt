/*
 * One set of three optional answers readable under two sets of names. Each closeAll getter returns
 * its matching dismissOn field, so the two names always agree.
 */
package com.netflix.games.social

/** What the opener of a social panel tells it (the player panels' `contextParams`). */
object SocialContext {
    /**
     * Whether a player sheet closes every sheet (true) or only itself when its action went through
     * ([dismissOnConfirm]), on Cancel ([dismissOnCancel]) or when it is closed ([dismissOnClose]); a
     * null answer leaves the sheet's own default.
     */
    data class Params(
        val dismissOnConfirm: Boolean? = null,
        val dismissOnCancel: Boolean? = null,
        val dismissOnClose: Boolean? = null,
    ) {
        /** The report sheet's names. */
        val closeAllOnDone: Boolean? get() = dismissOnConfirm
        val closeAllOnCancel: Boolean? get() = dismissOnCancel
        /**
         * Maps to dismissOnClose.
         */
        val closeAllOnDismiss: Boolean? get() = dismissOnClose
    }
}
