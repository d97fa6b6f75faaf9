/*
 * Shows a full-screen error for a Status and logs it. The Status is packed into the fragment
 * arguments by newInstance and read back in onViewCreated, together with the last error code
 * stored by SdkErrorActivity. A chain of checks on the status code picks one cached Props, which
 * supplies the title, the message, the button labels, the click actions and the ErrorType. Clicks
 * pass the chosen Props.Action to the hosting Listener that onAttach captured. After the UI is
 * bound, the fragment logs an ErrorOccurred event and a successful render completion.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceRestartAdvice
import com.netflix.mediaclient.util.StatusBundle as CpuFrequencyMetricsCollectorInitializer
import com.netflix.mediaclient.util.applyInsets
import com.netflix.mediaclient.util.ErrorMessageFormatter as getLatestDiffAndReset
import com.netflix.mediaclient.util.ErrorFormat as readFieldAsS
import com.netflix.mediaclient.util.InsetsHolder as setIsValid
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding as build
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.logRenderCompletion

/**
 * Error-screen fragment. Picks the error UI for the supplied [Status] and
 * forwards the user-facing CTAs (okay, retry, go to Play Store, log out,
 * find more games) to the hosting [Listener].
 */
class SdkErrorFragment : Fragment() {

    /**
     * Callbacks the host activity must implement. Every button ends in exactly one of these calls;
     * some actions pass a reason string that names the error case.
     */
    interface Listener {
        fun onFinish()
        fun onKillApp(reason: String)
        fun onRetry()
        fun onGoPlayStoreAndRetry()
        fun onLogout()
        fun onFindMoreNetflixGames(reason: String)
    }

    /**
     * Set in onAttach. It must be set before any click, because each Props.Action receives this
     * value when it runs.
     */
    private lateinit var listener: Listener
    private lateinit var binding: build

    /**
     * Each wrapper is a Lazy whose value is itself a Lazy<Props> returned by the factory below. So
     * each Props is built at most once per fragment instance, and only when its case is chosen.
     */
    private val gameUpdateWrapper by lazy { gameUpdate() }
    private val noNetworkWrapper by lazy { noNetwork() }
    private val noNetworkFinishWrapper by lazy { noNetworkFinish() }
    private val gameRestartWrapper by lazy { gameRestart() }
    private val deviceRestartWrapper by lazy { deviceRestart() }
    private val tokensExceededWrapper by lazy { tokensExceeded() }
    private val sdkInitWrapper by lazy { sdkInit() }
    private val gameSunsetWrapper by lazy { gameSunset() }
    private val loginFailureWrapper by lazy { loginFailure() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener fails fast here, during attach, rather than
        // later on the first button click.
        listener = (context as? Listener)
            ?: throw IllegalStateException("$context must be an instance of Listener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container and lets the fragment manager add the root.
        // The binding is kept for onViewCreated.
        binding = build.bind(inflater.inflate(R.layout.sdk_error_fragment, container, false))
        val root = binding.getMetric()
        // The lambda measures the root's own padding and margins through insetsOf. This call
        // requires the root returned by getMetric to be a ConstraintLayout.
        applyInsets(root, true, true, true, true, false, false, false) { insetsOf(root) }
        return binding.getMetric()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lastErrorCode =
            SdkErrorActivity.getLastErrorCodeValue(view.context)
        // Requires arguments, so the fragment must be created through newInstance; otherwise
        // requireArguments throws.
        val status: Status = CpuFrequencyMetricsCollectorInitializer.set(requireArguments(), lastErrorCode)
        // The checks run in order and the first match wins. The three predicates on the status
        // code are tested before the explicit codes in the when.
        val props: Props = if (status.set().getMetric()) {
            noNetworkFinishWrapper.value
        } else if (status.set().putMetric()) {
            noNetworkWrapper.value
        } else if (status.set().equals()) {
            // Both outcomes log ErrorType.drm with the reason "DRM error". They differ only in the
            // title and message shown.
            if (DeviceRestartAdvice.isDeviceRestartRecommended(context, status.set())) deviceRestartWrapper.value
            else gameRestartWrapper.value
        } else {
            when (status.set()) {
                StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> gameUpdateWrapper.value
                StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION -> sdkInitWrapper.value
                // Both limit codes share one screen. It is the only Props with a secondary button:
                // Retry calls onRetry and Log out calls onLogout.
                StatusCode.NGP_LIMIT_TOKENS_EXCEEDED,
                StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED -> tokensExceededWrapper.value
                StatusCode.NGP_ACCESS_GAME_SUNSET -> gameSunsetWrapper.value
                // An expired offline token reuses the no-network screen that kills the app, not
                // the variant that calls onFinish.
                StatusCode.NGP_OFFLINE_TOKEN_EXPIRED -> noNetworkWrapper.value
                else -> loginFailureWrapper.value.copy(showStatusMessage = status.isValid())
            }
        }

        with(binding) {
            diff.setText(props.titleResId)
            // The body is the message, then the separator held in readFieldAsS.getMetric, then the
            // error_code string formatted with getLatestDiffAndReset.getMetric of the status code.
            // When showStatusMessage is true, the status's own text replaces the resource message.
            val text = StringBuilder()
            if (props.showStatusMessage) {
                text.append(status.CompositeMetrics())
            } else {
                text.append(getString(props.messageResId))
            }
            text.append(readFieldAsS.getMetric)
                .append(
                    getString(
                        R.string.error_code,
                        getLatestDiffAndReset.getMetric(status.set())
                    )
                )
            getMetric.setText(text.toString())
            putMetric.setText(props.primaryAction.labelResId)
            // The click lambda captures this Props, so a later configuration change rebuilds the
            // listener together with the view.
            putMetric.setOnClickListener {
                invokePrimaryAction(props, this@SdkErrorFragment, it)
            }
            // Among the shown Props, only tokensExceeded sets a secondary action. Every other case
            // hides the second button with GONE, so it takes no layout space.
            if (props.secondaryAction != null) {
                CompositeMetrics.setVisibility(View.VISIBLE)
                CompositeMetrics.setText(props.secondaryAction.labelResId)
                CompositeMetrics.setOnClickListener {
                    invokeSecondaryAction(props, this@SdkErrorFragment, it)
                }
            } else {
                CompositeMetrics.setVisibility(View.GONE)
            }
        }
        val platformProvider = NetflixPlatformProvider
        // Logs once per onViewCreated, so recreating the view logs the error again. The details
        // carry the status text, the string form of status.set().diff(), and the session id and
        // SDK type read from NetflixPlatformProvider.
        Logger.logEvent(
            ErrorOccurred(
                null,
                props.errorType,
                null,
                ErrorDetails(
                    status.CompositeMetrics(),
                    "${status.set().diff()}",
                    true,
                    null,
                    null
                ),
                platformProvider.gamePlaySessionId,
                platformProvider.gameSdkType,
                null
            )
        )

        // Skipped when the fragment has no activity at this point, so no render completion is
        // logged in that case.
        activity?.let { logRenderCompletion(it, RenderCompletionReason.Success) }
    }

    /**
     * Declared as a data class so that the login-failure case can override showStatusMessage with
     * copy. secondaryAction and showStatusMessage default to absent and false.
     */
    private data class Props(
        val titleResId: Int,
        val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType,
    ) {
        /**
         * The action takes the Listener as a parameter instead of capturing it, so Props can be
         * built before onAttach has set listener.
         */
        data class Action(
            val labelResId: Int,
            val action: (Listener) -> Unit,
        )
    }

    /**
     * Differs from noNetwork only in its action. Here OK calls onFinish instead of onKillApp.
     */
    private fun noNetworkFinish() = lazy {
        Props(
            titleResId = R.string.error_no_network_title,
            messageResId = R.string.error_no_network_message,
            primaryAction = noNetworkFinishAction(),
            errorType = ErrorType.network
        )
    }

    private fun noNetwork() = lazy {
        Props(
            titleResId = R.string.error_no_network_title,
            messageResId = R.string.error_no_network_message,
            primaryAction = noNetworkAction(),
            errorType = ErrorType.network
        )
    }

    private fun gameRestart() = lazy {
        Props(
            titleResId = R.string.error_game_restart_recommended_title,
            messageResId = R.string.error_game_restart_recommended_message,
            primaryAction = gameRestartAction(),
            errorType = ErrorType.drm,
        )
    }

    private fun deviceRestart() = lazy {
        Props(
            titleResId = R.string.error_device_restart_recommended_title,
            messageResId = R.string.error_device_restart_recommended_message,
            primaryAction = deviceRestartAction(),
            errorType = ErrorType.drm,
        )
    }

    private fun tokensExceeded() = lazy {
        Props(
            titleResId = R.string.error_tokens_exceeded_title,
            messageResId = R.string.error_tokens_exceeded_message,
            primaryAction = tokensExceededActionOkay(),
            secondaryAction = tokensExceededActionLogout(),
            errorType = ErrorType.identity,
        )
    }

    private fun sdkInit() = lazy {
        Props(
            titleResId = R.string.sdk_init_failed_title,
            messageResId = R.string.sdk_init_failed_message,
            primaryAction = sdkInitAction(),
            errorType = ErrorType.config,
        )
    }

    private fun gameUpdate() = lazy {
        Props(
            titleResId = R.string.error_game_update_title,
            messageResId = R.string.error_game_update_message,
            primaryAction = gameUpdateAction(),
            errorType = ErrorType.appStore,
        )
    }

    private fun gameSunset() = lazy {
        Props(
            titleResId = R.string.error_game_no_longer_available,
            messageResId = R.string.error_game_no_longer_available_description,
            primaryAction = gameSunsetFindGamesAction(),
            errorType = ErrorType.config,
        )
    }

    private fun loginFailure() = lazy {
        Props(
            titleResId = R.string.error_login_failure_unknown_title,
            messageResId = R.string.error_login_failure_unknown_message,
            primaryAction = loginFailureActionOkay(),
            errorType = ErrorType.config,
        )
    }

    /**
     * A method reference, so the click calls onFinish on whichever Listener is passed in.
     */
    private fun noNetworkFinishAction() = Props.Action(
        labelResId = R.string.label_ok,
        action = Listener::onFinish,
    )

    private fun noNetworkAction() = Props.Action(
        labelResId = R.string.label_ok,
        action = { it.onKillApp(reason = "No network connectivity") },
    )

    private fun gameRestartAction() = Props.Action(
        labelResId = R.string.label_ok,
        action = { it.onKillApp(reason = "DRM error") },
    )

    private fun deviceRestartAction() = Props.Action(
        labelResId = R.string.label_ok,
        action = { it.onKillApp(reason = "DRM error") },
    )

    /**
     * Labelled "try again". It calls onRetry and passes no reason.
     */
    private fun tokensExceededActionOkay() = Props.Action(
        labelResId = R.string.error_try_again,
        action = Listener::onRetry,
    )

    private fun tokensExceededActionLogout() = Props.Action(
        labelResId = R.string.error_log_out,
        action = Listener::onLogout,
    )

    private fun sdkInitAction() = Props.Action(
        labelResId = R.string.label_ok,
        action = { it.onKillApp(reason = "Initialization error") },
    )

    /**
     * The only action that sends the user to onGoPlayStoreAndRetry. It is paired with
     * ErrorType.appStore.
     */
    private fun gameUpdateAction() = Props.Action(
        labelResId = R.string.error_game_update_cta,
        action = Listener::onGoPlayStoreAndRetry,
    )

    private fun gameSunsetFindGamesAction() = Props.Action(
        labelResId = R.string.error_cta_find_more_games_on_netflix,
        action = { it.onFindMoreNetflixGames(reason = "Game sunset") },
    )

    private fun loginFailureActionOkay() = Props.Action(
        labelResId = R.string.label_ok,
        action = { it.onKillApp(reason = "Something went wrong") },
    )

    /**
     * Reads the padding and margins at the moment the lambda runs. Each margin falls back to 0
     * when the layout params are not MarginLayoutParams.
     */
    private fun insetsOf(layout: ConstraintLayout): setIsValid = setIsValid(
        top = layout.paddingTop,
        bottom = layout.paddingBottom,
        left = layout.paddingLeft,
        right = layout.paddingRight,
        topMargin = (layout.layoutParams!! as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        bottomMargin = (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        leftMargin = (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        rightMargin = (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    )

    /**
     * Runs the primary action against the listener captured in onAttach. The clicked view is
     * passed in but not read.
     */
    private fun invokePrimaryAction(props: Props, fragment: SdkErrorFragment, view: View) {
        props.primaryAction.action.invoke(fragment.listener)
    }

    private fun invokeSecondaryAction(props: Props, fragment: SdkErrorFragment, view: View) {
        // The !! depends on this method being wired only in the branch where secondaryAction is
        // non-null.
        props.secondaryAction!!.action.invoke(fragment.listener)
    }


    companion object {

        /**
         * Tag string for identifying this fragment, for example in a fragment transaction.
         */
        const val TAG = "SdkErrorFragment"

        fun newInstance(status: Status): SdkErrorFragment =
            SdkErrorFragment().apply {
                // Packs the status into the bundle that onViewCreated decodes with
                // CpuFrequencyMetricsCollectorInitializer.set. Since the status lives in the
                // arguments, it is restored when the fragment is recreated.
                arguments = CpuFrequencyMetricsCollectorInitializer.CompositeMetrics(status)
            }
    }
}
