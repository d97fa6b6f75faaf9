/*
 * Popup wrapping one GameMenuButtonView. show sets that view as the content each time, and
 * showButton plays the welcome text only while a flag shared by every instance is unset.
 */
package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView

/** The popup holding the game menu button over a game activity. */
internal class GameMenuButtonPopupWindow(
    context: Context,
    private val buttonView: GameMenuButtonView
) : NetflixPopupWindow(context) {

    override fun updateContentView(context: Context) {
        contentView = buttonView
    }

    /** Shows the button; the welcome text is shown once until [reset]. */
    fun showButton(activity: Activity, gravity: Int) {
        show(activity, gravity)
        if (!welcomeShown) {
            welcomeShown = true
            buttonView.showAnimateWelcomeText()
        }
    }

    /** The button's bounds on screen. */
    fun rectOnScreen(): Rect {
        val location = IntArray(2)
        buttonView.getLocationOnScreen(location)
        // For example, a view at (980, 40) that is 60 by 60 gives Rect(980, 40, 1040, 100). Before
        // layout, width and height are 0.
        return Rect(location[0], location[1], location[0] + buttonView.width, location[1] + buttonView.height)
    }

    companion object {
        /**
         * Volatile so a reset on one thread is seen by the next showButton on another.
         */
        @Volatile
        private var welcomeShown = false

        /** The next button shown greets the player again (after a logout). */
        @JvmStatic
        fun reset() {
            welcomeShown = false
        }
    }
}
