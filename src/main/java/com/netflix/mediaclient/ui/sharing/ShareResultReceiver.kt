/*
 * Turns the chooser's callback broadcast into a ShareResult and passes it to the lambda stored in
 * the companion's shareCallback. From API 35 it reads the ChooserResult: a copy becomes Copied, a
 * selected component becomes Shared with its package, and anything else becomes Cancelled. Below
 * 35 only the chosen-component extra is available, so a result is either Shared or Cancelled. With
 * no callback installed, the result is logged and dropped. The callback is shared static state
 * that ShareActivity sets and clears.
 */
package com.netflix.mediaclient.ui.sharing

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.chooser.ChooserResult
import androidx.core.content.IntentCompat
import com.netflix.mediaclient.Log

class ShareResultReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        val shareResult =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // The typed getParcelableExtra overload exists from API 33, so it is available on
                // every level that reaches this branch.
                val chooserResult = intent.getParcelableExtra(
                    Intent.EXTRA_CHOOSER_RESULT,
                    ChooserResult::class.java
                )
                when {
                    chooserResult?.type == ChooserResult.CHOOSER_RESULT_COPY -> ShareResult.Copied
                    chooserResult?.type == ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT -> {
                        // A selected-component result without a package is still reported as
                        // Shared, under the name "unknown".
                        val packageName = chooserResult?.selectedComponent?.packageName
                            ?: run {
                                val message = "Received result of type " +
                                    "CHOOSER_RESULT_SELECTED_COMPONENT with " +
                                    "unexpectedly null package name. " +
                                    "chooserResult.selectedComponent=" +
                                    "${chooserResult?.selectedComponent}"
                                Log.warn(TAG, message)
                                "unknown"
                            }
                        ShareResult.Shared(packageName)
                    }

                    else -> ShareResult.Cancelled
                }
            } else {
                val chosenComponent: ComponentName? = IntentCompat.getParcelableExtra(
                    intent,
                    Intent.EXTRA_CHOSEN_COMPONENT,
                    ComponentName::class.java
                )
                // Below API 35, a missing component is reported as Cancelled, so a copy cannot be
                // told apart from a cancel here.
                chosenComponent?.packageName?.let { ShareResult.Shared(it) }
                    ?: ShareResult.Cancelled
            }
        // Copied to a local value so the null check and the call see the same lambda, even if
        // ShareActivity replaces or clears the field in between.
        val callback = shareCallback
        if (callback == null) {
            val message = "ShareResultReceiver received result but callback " +
                "unexpectedly null. Cannot invoke."
            Log.warn(TAG, message)
        } else {
            callback(shareResult)
        }
    }

    companion object {
        private const val TAG = "nf_ShareResultReceiver"

        /**
         * Holds a lambda that captures the current ShareActivity. The setter logs every assignment
         * and clearing.
         */
        var shareCallback: ((ShareResult) -> Unit)? = null
            set(value) {
                if (value == null) {
                    Log.info(TAG, "Clearing ShareResultReceiver callback")
                } else {
                    Log.info(TAG, "Setting ShareResultReceiver callback")
                }

                field = value
            }
    }
}
