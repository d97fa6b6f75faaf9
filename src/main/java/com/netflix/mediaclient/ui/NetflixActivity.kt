/*
 * Every SDK activity extends this class. Its onStart raises NetflixActivityStateManager's visible
 * count after super, and its onStop lowers that count and records netflixActivityName before
 * super. The companion's addNetflixActivitySessionKey writes the intent extra that onDestroy reads
 * back. The three dialog overloads all end in the last one, which builds the dialog.
 */
package com.netflix.mediaclient.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/**
 * Base of the SDK's activities. A caller waiting in [NetflixActivityResultHolder] on the session
 * key of the starting intent gets [netflixActivityResult] once the activity finishes.
 */
abstract class NetflixActivity : AppCompatActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
    abstract val netflixActivityResult: NetflixActivityResult
    abstract val uiScreen: AppView
    open val origination: AppView? = null

    open fun trackingInfo(): TrackingInfo? = null

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart()
    }

    override fun onStop() {
        NetflixActivityStateManager.onNetflixActivityStop(netflixActivityName)
        super.onStop()
    }

    override fun onDestroy() {
        // isFinishing tells a real finish from a destroy for a configuration change, so a
        // recreated activity does not end the caller's wait early.
        if (isFinishing) {
            // An activity started without a key reports nothing.
            intent?.getStringExtra(EXTRA_SESSION_KEY)?.let {
                NetflixActivityResultHolder.setResult(it, netflixActivityResult)
            }
        }
        super.onDestroy()
    }

    /**
     * OK labels the only button, and no second button is added.
     */
    fun displayServiceAgentDialog(title: String?, message: String?, action: () -> Unit, cancelable: Boolean) {
        displayServiceAgentDialog(title, message, getString(android.R.string.ok), action, cancelable)
    }

    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        buttonText: String?,
        action: () -> Unit,
        cancelable: Boolean
    ) {
        displayServiceAgentDialog(title, message, buttonText, action, null, null, cancelable)
    }

    fun displayServiceAgentDialog(
        title: String?,
        message: String?,
        primaryButtonText: String?,
        primaryAction: () -> Unit,
        secondaryButtonText: String?,
        secondaryAction: (() -> Unit)?,
        cancelable: Boolean
    ) {
        // A dialog on a finishing or destroyed activity's window can fail to show, so the call is
        // dropped silently.
        if (isFinishing || isDestroyed) return
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(primaryButtonText) { _, _ -> primaryAction() }
        // The negative button appears only when it has text; with a null secondaryAction it only
        // dismisses the dialog.
        if (secondaryButtonText != null) {
            builder.setNegativeButton(secondaryButtonText) { _, _ -> secondaryAction?.invoke() }
        }
        builder.show()
    }

    companion object {
        private const val EXTRA_SESSION_KEY = "netflixActivitySessionKey"

        /**
         * Call this on the intent before it starts the activity, so onDestroy finds the key.
         */
        fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String) {
            intent.putExtra(EXTRA_SESSION_KEY, netflixActivitySessionKey)
        }

        /** The session key [addNetflixActivitySessionKey] put in [intent], if any. */
        fun getNetflixActivitySessionKey(intent: Intent): String? = intent.getStringExtra(EXTRA_SESSION_KEY)
    }
}
