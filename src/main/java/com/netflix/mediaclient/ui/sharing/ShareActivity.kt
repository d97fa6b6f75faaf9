/*
 * Shows the system share sheet for a message and URL taken from the launch intent, then reports
 * how it ended through logShareEnd and closes itself. The chooser is launched once, on the first
 * window focus rather than in onCreate. Results can arrive two ways: through the
 * ShareResultReceiver broadcast callback, and through the activity result. The shareResult field
 * stops the activity-result path from reporting a second time, and finishWithDelay clears the
 * callback so later broadcasts are not relayed. After recreation, the saved bundle restores the
 * config, start time, transaction id and clipboard snapshot, marks the sheet as launched and
 * registers the callback again.
 */
package com.netflix.mediaclient.ui.sharing

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.netflix.games.internal.Clock as CompositeMetrics
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.ClShareMetrics as ShareReport
import com.netflix.games.sharing.ShareMetrics as ShareReports
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.MainThread as CpuMetrics
import com.netflix.mediaclient.util.ShareHelper
import kotlin.properties.Delegates

class ShareActivity : AppCompatActivity() {

    // Result already reported through ShareResultReceiver, if any
    private var shareResult: ShareResult? = null
    /**
     * Set once a launch has been attempted or restored, so later focus changes or a recreation
     * never open a second sheet.
     */
    private var launched = false
    private lateinit var shareConfig: ShareModalConfig
    private val shareReport: ShareReports = ShareReport()
    /**
     * Reading this before it is assigned throws. It is assigned either in the restore branch or
     * just after the config check in onWindowFocusChanged, which comes before every path that
     * calls handleResult.
     */
    private var startTime by Delegates.notNull<Long>()
    private var transactionId = ""
    private lateinit var shareLauncher: ActivityResultLauncher<Intent>
    /**
     * A snapshot of the clipboard from before the sheet opens, taken only below API S.
     * handleShareResult compares against it to detect a copy.
     */
    private var clipAtStart: ClipData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // onSaveInstanceState writes the start-time key only after shareConfig is set, so its
        // presence means the sheet was already shown for this share.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_START_TIME)) {
            launched = true
            shareConfig = ShareModalConfig(
                savedInstanceState.getString(STATE_SHARE_MESSAGE, ""),
                savedInstanceState.getString(STATE_SHARE_URL, "")
            )
            startTime = savedInstanceState.getLong(STATE_START_TIME)
            transactionId = savedInstanceState.getString(STATE_TRANSACTION_ID, "")
            clipAtStart = BundleCompat.getParcelable(
                savedInstanceState,
                STATE_CLIP_AT_START,
                ClipData::class.java
            )
            // The companion field outlives this instance. A recreated activity must install its
            // own lambda, or broadcast results would reach the destroyed one.
            ShareResultReceiver.shareCallback = { result ->
                Log.debug(TAG, "Received share result from ShareResultReceiver, handling")
                handleResult(result)
            }
        }

        // Registered on every onCreate, so a recreated instance still receives the chooser's
        // activity result.
        shareLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleShareResult(result)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Window focus is the launch trigger. The launched flag turns every later focus gain into
        // a no-op.
        if (launched || !hasFocus) {
            return
        }
        launched = true

        // Sampled only where the fallback branch in handleShareResult uses it to detect a copy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
            clipAtStart = clipboard?.primaryClip
        }

        val shareMessage = intent.getStringExtra(EXTRA_SHARE_MESSAGE)
        val shareUrl = intent.getStringExtra(EXTRA_SHARE_URL)
        // If the caller passed no start time, the current time from CompositeMetrics.now() is
        // used, so the elapsed time logged on failure is near zero.
        val startTimeExtra = intent.getLongExtra(EXTRA_START_TIME, CompositeMetrics.now())
        val transactionIdExtra = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        // Both extras are required. If either is missing, the share is logged as ended with a null
        // result and the activity closes without showing a sheet. The transaction id field is
        // still empty at this point, so the extra or the default id is used instead.
        shareConfig = if (shareMessage != null && shareUrl != null) {
            ShareModalConfig(shareMessage, shareUrl)
        } else {
            val message = "Failed to read ShareModalConfig from ShareActivity intent. " +
                "Received: shareMessage=$shareMessage, shareUrl=$shareUrl"
            Log.warn(TAG, message)
            shareReport.logShareEnd(
                null,
                message,
                CompositeMetrics.now() - startTimeExtra,
                transactionIdExtra ?: transactionIdOrDefault()
            )
            finishWithDelay()
            return
        }
        startTime = startTimeExtra
        transactionId = transactionIdExtra ?: ""

        Log.info(TAG, "Launching share sheet with config $shareConfig")

        // A plain-text send. When a preview URI exists, it is attached as ClipData with a read
        // grant so the sheet can display the preview.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, ShareHelper.getShareText(shareConfig))
            val previewUri = ShareHelper.getPreviewUri(applicationContext)
            if (previewUri != null) {
                clipData = ClipData.newUri(
                    applicationContext.contentResolver,
                    "sharePreview",
                    previewUri
                )
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }
        val receiverIntent = Intent(applicationContext, ShareResultReceiver::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent. FLAG_MUTABLE lets
        // the system add the chosen-component or chooser-result extras that ShareResultReceiver
        // reads.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            0,
            receiverIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // Passing the intentSender makes the system broadcast the user's choice to
        // ShareResultReceiver, in addition to any activity result.
        val chooser = Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
        // Installed before launching, so a broadcast that arrives before the activity result is
        // still recorded.
        ShareResultReceiver.shareCallback = { result ->
            Log.debug(TAG, "Received share result from ShareResultReceiver, handling")
            handleResult(result)
        }

        // If the launch fails, the error is logged as the share's end and the activity closes.
        // launched stays true, so no retry happens.
        try {
            shareLauncher.launch(chooser)
        } catch (e: Exception) {
            Log.error(TAG, "Failed to launch share sheet", e)
            shareReport.logShareEnd(
                null,
                e.localizedMessage ?: "Failed to launch share sheet: $e",
                CompositeMetrics.now() - startTime,
                transactionIdOrDefault()
            )
            finishWithDelay()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until the config is known. A recreation before that point therefore
        // goes through a fresh launch on focus.
        if (::shareConfig.isInitialized) {
            outState.putString(STATE_SHARE_MESSAGE, shareConfig.message)
            outState.putString(STATE_SHARE_URL, shareConfig.url)
            outState.putLong(STATE_START_TIME, startTime)
            outState.putString(STATE_TRANSACTION_ID, transactionId)
            outState.putParcelable(STATE_CLIP_AT_START, clipAtStart)
        }
    }

    private fun finishWithDelay() {
        // Detaches this instance from the receiver and resets the handled marker, so any later
        // broadcast is only logged as unrouted.
        ShareResultReceiver.shareCallback = null
        shareResult = null
        // Stops input and focus changes while the activity waits to finish.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The delay is the medium animation time scaled by the global transition animation scale.
        // For example, a resource value of 400 with a scale of 0.5 gives 200 ms. A scale of 0
        // (animations off) gives 0 ms.
        val animationPaddingMillis = resources.getInteger(android.R.integer.config_mediumAnimTime) *
            Settings.Global.getFloat(
                contentResolver,
                Settings.Global.TRANSITION_ANIMATION_SCALE,
                1f
            )
        CpuMetrics.handler.postDelayed(::finish, animationPaddingMillis.toLong())
    }

    /**
     * Storing the result makes handleShareResult skip it later. The logged duration is the current
     * time minus startTime.
     */
    private fun handleResult(shareResult: ShareResult) {
        this.shareResult = shareResult
        shareReport.logShareEnd(
            shareResult,
            null,
            CompositeMetrics.now() - startTime,
            transactionIdOrDefault()
        )
    }

    private fun transactionIdOrDefault(): String {
        // An empty id, for example when none was passed in or none was restored, is replaced by
        // DEFAULT_TRANSACTION_ID.
        return transactionId.ifEmpty { DEFAULT_TRANSACTION_ID }
    }

    private fun handleShareResult(result: ActivityResult) {
        // A non-null value means ShareResultReceiver's callback already reported this share.
        val isAlreadyHandled = shareResult != null
        if (!isAlreadyHandled) {
            Log.info(TAG, "Received share result from ActivityResult $result, handling")
            val returnedIntent = result.data
            val chosenComponent = returnedIntent?.let {
                IntentCompat.getParcelableExtra(
                    it,
                    Intent.EXTRA_CHOSEN_COMPONENT,
                    ComponentName::class.java
                )
            }
            val packageName = chosenComponent?.packageName

            // A chosen component in the returned intent counts as Shared with that package, on any
            // API level.
            if (packageName != null) {
                handleResult(ShareResult.Shared(packageName))
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                handleResult(
                    if (result.resultCode == RESULT_OK) ShareResult.Copied
                    else ShareResult.Cancelled
                )
            } else {
                // Older versions report no copy result, so detect a copy through the clipboard
                val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                val currentClip = clipboard?.primaryClip
                // Compares clip timestamps. If there was no clip before and none now, both are
                // null, so the clipboard counts as unchanged and the result is Cancelled. A
                // changed clip counts as Copied only if its first item's text equals the share
                // text.
                val changed = clipAtStart?.description?.timestamp !=
                    currentClip?.description?.timestamp
                val shareResultFromClipboard = if (changed) {
                    val copiedText = currentClip?.getItemAt(0)?.text?.toString()
                    if (copiedText == ShareHelper.getShareText(shareConfig)) {
                        ShareResult.Copied
                    } else {
                        ShareResult.Cancelled
                    }
                } else {
                    ShareResult.Cancelled
                }
                handleResult(shareResultFromClipboard)
            }
        } else {
            Log.info(
                TAG,
                "Received share result from ActivityResult $result but already handled by " +
                    "ShareResultReceiver, skipping "
            )
        }
        // Runs in every branch, including the skipped one, so the activity always closes after a
        // result.
        finishWithDelay()
    }

    companion object {
        private const val TAG = "nf_ShareActivity"
        private const val DEFAULT_TRANSACTION_ID = "failed-to-relay-start-transaction-id"
        private const val EXTRA_SHARE_MESSAGE = "share_message"
        private const val EXTRA_SHARE_URL = "share_url"
        private const val EXTRA_START_TIME = "share_start_time"
        private const val EXTRA_TRANSACTION_ID = "share_transaction_id"
        private const val STATE_SHARE_MESSAGE = "state_share_message"
        private const val STATE_SHARE_URL = "state_share_url"
        private const val STATE_START_TIME = "state_start_time"
        private const val STATE_TRANSACTION_ID = "state_transaction_id"
        private const val STATE_CLIP_AT_START = "state_clip_at_start"

        /**
         * NEW_TASK lets this be started from a non-activity context. onWindowFocusChanged reads
         * the four extras back.
         */
        fun launch(
            context: Context,
            config: ShareModalConfig,
            startTime: Long,
            transactionId: String
        ) {
            val intent = Intent(context, ShareActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_SHARE_MESSAGE, config.message)
                putExtra(EXTRA_SHARE_URL, config.url)
                putExtra(EXTRA_START_TIME, startTime)
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
            }
            context.startActivity(intent)
        }
    }
}
