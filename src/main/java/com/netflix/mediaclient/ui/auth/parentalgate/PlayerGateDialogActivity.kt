/*
 * Shows the player gate dialog in its own activity and turns the outcome into a
 * NetflixActivityResult. A caller suspends in showParentalGateAndWaitForResult, which starts this
 * activity with a location extra and a session key and waits on NetflixActivityResultHolder. In
 * onCreate the dialog's pass callback or birth-year-failure callback stores gateResult and
 * finishes the activity. netflixActivityResult then hands that value back to the waiting caller.
 * showIfConfigured builds on this and opens the menu settings only when the gate is off for the
 * location or was passed.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.setSDKBackground

class PlayerGateDialogActivity : SdkBaseActivity() {
    /**
     * Stays null until a dialog callback fires. While it is null the activity reports EndUiFlow,
     * which the waiting caller treats as Failed.
     */
    private var gateResult: NetflixActivityResult? = null

    /**
     * Falls back to IN_GAME_MENU when the extra is missing or is not a PlayerGateLocation, so
     * tracking and the dialog always get a location.
     */
    private fun playerGateLocation(): PlayerGateLocation =
        intent.getSerializableExtra(PLAYER_GATE_LOCATION)
            as? PlayerGateLocation ?: PlayerGateLocation.IN_GAME_MENU

    override val netflixActivityResult: NetflixActivityResult get() =
        gateResult ?: NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView = AppView.parentalControlsModal
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.Unknown
    override fun trackingInfo(): TrackingInfo =
        toTrackingInfo(playerGateLocation())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSDKBackground(this)
        // Both callbacks set gateResult before calling finish(), so the result read when the
        // activity ends matches the outcome. The trailing lambda is the pass path.
        PlayerGateDialog.showIfConfigured(
            fragmentManager = supportFragmentManager,
            location = playerGateLocation(),
            onBirthYearValidationFailed = {
                gateResult =
                    NetflixActivityResult.EndParentalGate(ParentalGateResult.Failed)
                finish()
            }
        ) {
            gateResult =
                NetflixActivityResult.EndParentalGate(ParentalGateResult.Passed)
            finish()
        }
    }

    companion object {
        private fun startMenuSettings(context: Context) {
            MenuActivity.startMenuSettingsActivity(
                context,
                netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("menuSettingsActivity")
            )
        }

        // Opens the menu settings right away when the gate is off for this location,
        // otherwise only once the gate has been passed.
        suspend fun showIfConfigured(
            context: Context,
            location: PlayerGateLocation,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            // When the gate is off for this location, the menu opens without any dialog or wait.
            val playerGateConfig = PlayerGateConfigProvider.getPlayerGateConfigProvider()
            if (!playerGateConfig.isLocationEnabled(location)) {
                startMenuSettings(context)
                return
            }
            val parentalGateResult = showParentalGateAndWaitForResult(context, location, netflixActivitySessionKey , newTask)

            // A Failed result, including the fallback for a non-gate result, opens nothing.
            if (ParentalGateResult.Passed == parentalGateResult) {
                startMenuSettings(context)
            }
        }

        suspend fun showParentalGateAndWaitForResult(
            context: Context,
            location: PlayerGateLocation,
            netflixActivitySessionKey: String,
            newTask: Boolean = false
        ): ParentalGateResult {
            // The lambda starts the activity, and this call suspends until a result arrives for
            // this session key.
            val result =
                NetflixActivityResultHolder.waitForNetflixActivityResult(
                    netflixActivitySessionKey = netflixActivitySessionKey
                ) {
                    val intent =
                        Intent(
                            context,
                            PlayerGateDialogActivity::class.java
                        )
                    // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity. Assigning the flags replaces any others, which has
                    // no effect on this fresh intent.
                    if (newTask) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    intent.putExtra(
                        PLAYER_GATE_LOCATION,
                        location
                    )
                    // The same key passed to waitForNetflixActivityResult travels with the intent,
                    // which ties this activity's result to the waiting call.
                    NetflixActivity.addNetflixActivitySessionKey(
                        intent,
                        netflixActivitySessionKey
                    )
                    context.startActivity(intent)
                }

            // Any result other than EndParentalGate, such as EndUiFlow when no dialog callback set
            // gateResult, counts as Failed.
            return (result as? NetflixActivityResult.EndParentalGate)?.result
                ?: ParentalGateResult.Failed
        }

        private const val PLAYER_GATE_LOCATION = "PlayerGateDialogActivity_player_gate_location"
    }
}
