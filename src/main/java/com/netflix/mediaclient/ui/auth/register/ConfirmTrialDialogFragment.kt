/*
 * Shows a dialog that renders the trial confirmation details held by an activity-scoped
 * SdkAuthViewModel and collects consent checkbox choices. onCreateView creates the binding and the
 * view model, and onViewCreated, which runs after it, fills the text views, wires the buttons and
 * adds one checkbox view per consent to a container. Each checkbox writes its state into
 * consentStates, keyed by consent id, and then calls updateConfirmEnabled, which enables the
 * confirm button only when the required consents are checked. Confirming sends the recorded states
 * to the view model as ConsentInput values and dismisses the dialog, while cancelling goes to the
 * view model's back handling.
 */
package com.netflix.mediaclient.ui.auth.register

import android.content.DialogInterface
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.StringConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConsentBinding as ConfirmTrialLayoutBinding
import com.netflix.nfgsdk.databinding.ConsentViewBinding as ConsentItemBinding
import com.netflix.nfgsdk.databinding.ConsentViewBinding as PrimaryConsentViewBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentItem
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.ConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.MetricsRegistry
import com.netflix.nfgsdk.internal.qoe.api.navigation.ScreenMetric

/**
 * Dialog for confirming the trial terms and consents.
 */
class ConfirmTrialDialogFragment : NetflixDialogFragment() {

    /**
     * Assigned in onCreateView, and onViewCreated and the click listeners read it afterwards.
     */
    private lateinit var viewModel: SdkAuthViewModel
    
    /**
     * Non-null from onCreateView until onDestroyView, and the many binding!! uses rely on that
     * window.
     */
    private var binding: ConfirmTrialLayoutBinding? = null

    /**
     * Maps consent id to checked state, seeded from each consent's initial value and updated by
     * the checkbox listeners; the confirm request is built from these entries, and two consents
     * with the same id share one entry.
     */
    private val consentStates = mutableMapOf<String, Boolean>()
    /**
     * Set only when the details carry a primary consent; while its state is true,
     * updateConfirmEnabled forces every other consent to checked.
     */
    private var primaryConsent: ModeFields.PrimaryConsent? = null
    /**
     * The items that must all be checked before confirming: the required entries of
     * details.consents, or the primary consent alone when that list is empty; null means no such
     * check.
     */
    private var consents: List<ModeFields.Consent1>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Detached in onDestroyView; the cast throws if the host activity is not a
        // NetflixActivity.
        MetricsRegistry.findMetricHolder()?.screenMetric?.let {
            ScreenMetric.attach(it, activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }
        // Ends the navigation session whose id the holder keeps, then clears the holder so the
        // same session is not ended a second time.
        Logger.endSession(NextButtonSessionIdHolder.sessionId)
        NextButtonSessionIdHolder.sessionId = null

        binding = ConfirmTrialLayoutBinding.bind(inflater.inflate(R.layout.confirm_trial_layout, container, false))

        // The transparent window background lets the layout draw its own background, and onResume
        // sets it again.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setStyle(STYLE_NO_TITLE, 0)

        val requireActivity = requireActivity()
        // Scoping to the activity returns the same SdkAuthViewModel instance that the activity's
        // other screens use, which is where orderConfirm and flowKey come from.
        val provider =
            SdkAuthViewModelFactory(requireActivity)
        viewModel = ViewModelProvider(
            requireActivity,
            provider
        ).get(SdkAuthViewModel::class.java)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        MetricsRegistry.findMetricHolder()?.screenMetric?.let {
            it.detach(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }
    }

    override fun onResume() {
        super.onResume()

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null, and then every optional section below hides, including the confirm button.
        val details = viewModel.orderConfirm

        setWidthPercent(this, 90, 740)

        binding!!.confirmButton.setOnClickListener {
            // Without a flowKey no request is sent, and the click only dismisses; the session is
            // started and ended at once so that a single navigate event is logged.
            viewModel.flowKey?.let {
                val nextClick = Logger.startSession(
                    Navigate(
                        AppView.acceptButton,
                        AppView.agreeTrialTermsOfUse,
                        null,
                        null
                    )
                )
                Logger.endSession(nextClick)

                // Covers every consent that was shown, optional and primary included, in insertion
                // order, so the primary comes first; the list is never null, so
                // Optional.presentIfNotNull always gives a present value, even an empty one.
                val out = consentStates.map {
                    ConsentInput(
                        it.key,
                        it.value
                    )
                }
                viewModel.handleConfirmTrial(
                    it,
                    NGPSignupAccountConfirmInputFields(
                        Optional.presentIfNotNull(out)
                    )
                )
            }

            dismiss()
        }
        
        // Set header text if available
        var headerText = details?.titleBlock?.text?.text
        // Only the header treats a blank string as missing; the sections below check only for
        // null, so an empty string still shows its view.
        if (headerText != null && headerText.isBlank()) {
            headerText = null
        }
        headerText?.let {
            binding!!.headerText.text = it
            binding!!.headerText.visibility = View.VISIBLE
        } ?: run {
            binding!!.headerText.visibility = View.GONE
        }
        
        // Set privacy text if available
        val privacyText = details?.privacy?.info?.text
        binding!!.privacyText.visibility = if (privacyText != null) View.VISIBLE else View.GONE
        privacyText?.let {
            binding!!.privacyText.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        }
        
        // Set legal text if available
        val subheaderText = details?.legal?.text?.text
        binding!!.legalText.visibility = if (subheaderText != null) View.VISIBLE else View.GONE
        subheaderText?.let {
            binding!!.legalText.text = it
        }
        
        // Set confirm button text if available
        val detailsText = details?.terms?.detail?.text?.text
        // With no terms detail text the button is hidden, and cancelling is the only way to leave.
        binding!!.confirmButton.visibility = if (detailsText != null) View.VISIBLE else View.GONE
        detailsText?.let {
            binding!!.confirmButton.text = it
        }
        
        // Set bullets text if available
        val bulletsList = details?.bullets
        var bulletsText: String? = null
        if (bulletsList != null) {
            // Two bullets "A" and "B" give "A", SEPARATOR, "B"; an empty bullets list gives an
            // empty string, not null, so the view stays visible but empty.
            val bulletsTexts = bulletsList.map { "${it.content.text}" }
            bulletsText = bulletsTexts.joinToString(StringConstants.SEPARATOR)
        }
        
        binding!!.bulletsText.visibility = if (bulletsText != null) View.VISIBLE else View.GONE
        bulletsText?.let {
            binding!!.bulletsText.text = it
        }
        
        binding!!.privacyButton.setOnClickListener {
            viewModel.handlePrivacy(details?.privacyUrl)
        }
        
        binding!!.termsButton.setOnClickListener {
            viewModel.handleTerms(details?.termsUrl)
        }
        
        binding!!.signOutButton.setOnClickListener {
            viewModel.handleSignOut()
        }
        
        // primary consent
        details?.primaryConsent?.let {
            primaryConsent = it

            val primaryConsentBinding =
                PrimaryConsentViewBinding.bind(layoutInflater.inflate(R.layout.primary_consent_view, null, false))
            with(primaryConsentBinding) {
                val root = root
                checkBox.apply {
                    isChecked = it.consent.checked
                    tag = it.consent.id
                    setOnCheckedChangeListener { button, checked ->
                        val id = button.tag as String
                        consentStates[id] = checked
                        updateConfirmEnabled()
                    }
                }
                consentStates[it.consent.id] = it.consent.checked
                label.text = it.consent.label?.text?.text

                binding!!.consentsContainer.addView(root)

                // Only an empty list, not a null one, wraps the primary as the single gating item.
                if (details.consents?.isEmpty() == true) {
                    consents = listOf(ModeFields.Consent1("", ConsentItem(
                        id = it.consent.id,
                        required = it.consent.required,
                        label = it.consent.label,
                        checked = it.consent.checked
                    )))
                }

                // Sets the button's initial enabled state.
                updateConfirmEnabled()
            }
        }

        // consents
        details?.consents?.takeUnless { it.isEmpty() }?.let {
            // Only required consents gate the button, and optional ones still get checkboxes and
            // map entries; this branch runs only for a non-empty list, so it never replaces the
            // primary wrapper.
            consents = it.filter { c -> c.item.required }

            it.forEach {
                val consentBinding = ConsentItemBinding.inflate(layoutInflater)
                with(consentBinding) {
                    checkBox.apply {
                        isChecked = it.item.checked
                        tag = it.item.id
                        setOnCheckedChangeListener { button, checked ->
                            val id = button.tag as String
                            consentStates[id] = checked
                            updateConfirmEnabled()
                        }
                    }
                    consentStates[it.item.id] = it.item.checked
                    label.text = it.item.label?.text?.text
                }

                binding!!.consentsContainer.addView(consentBinding.root)
            }
            updateConfirmEnabled()
        }
    }

    /**
     * Runs three checks in order. Example: the primary is optional and unchecked, and the consents
     * are [R1 required, false], so the button is disabled; when R1 is checked, the second check
     * passes, the primary is not required, and the button becomes enabled.
     */
    private fun updateConfirmEnabled() {

        // A checked primary consent checks every other consent too
        primaryConsent?.let {
            // Children whose layout lacks the binding's ids throw and are skipped. Checking an
            // unchecked box fires its listener, which stores true and calls this method again, so
            // while the primary stays checked, unchecking any other box is reverted at once.
            if (consentStates.containsKey(it.consent.id) && consentStates[it.consent.id]!!) {
                binding!!.consentsContainer.children.forEach {
                    try {
                        val c = ConsentItemBinding.bind(it).checkBox
                        c.isChecked = true
                    } catch (e: Exception) {}
                }

                consentStates.forEach {
                    consentStates[it.key] = true
                }
            }
        }

        consents?.let { consents ->
            if (consents.any { !consentStates.containsKey(it.item.id) || !consentStates[it.item.id]!! }) {
                binding!!.confirmButton.isEnabled = false
                return@updateConfirmEnabled
            }
        }

        primaryConsent?.let {
            // The !! holds because the primary branch seeds this id before the first call.
            if (it.consent.required && !consentStates[it.consent.id]!!) {
                binding!!.confirmButton.isEnabled = false
                return@updateConfirmEnabled
            }
        }

        binding!!.confirmButton.isEnabled = true
    }

    /** Back or a tap outside ends the flow, as the view model's back handling ends it. */
    override fun onCancel(dialog: DialogInterface) = viewModel.handleLoginBack(LoginBackPressFlow.BACK_TO_FINISH)

    companion object {
        val TAG = "ConfirmTrialDialogFragment_TAG"
    }
}
