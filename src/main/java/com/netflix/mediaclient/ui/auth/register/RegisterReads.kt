/*
 * Gives the sign-up dialogs one set of names for the generated view bindings and GraphQL models.
 * Each extension returns the underlying member as is, without defaults. The exceptions are
 * FooterText and CountryPhoneCode, which wrap a value, and FooterText.value, which turns null into
 * an empty string. Nulls from the server models pass straight through, so callers must handle
 * them. NextButtonSessionIdHolder is the only shared mutable state: the registration stores its
 * next button's CL session id there, and the confirm-trial screen later takes it from there to end
 * that session.
 */
package com.netflix.mediaclient.ui.auth.register

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.netflix.cl.Logger
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.databinding.ConsentBinding
import com.netflix.nfgsdk.databinding.ConsentViewBinding
import com.netflix.nfgsdk.databinding.LoginFormBinding
import com.netflix.nfgsdk.databinding.LoginStatusBinding
import com.netflix.nfgsdk.databinding.ScrollHeaderBinding
import com.netflix.nfgsdk.databinding.SignOutBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig

// The sign-up dialogs' names for what they read. Their screens are the bindings of the same shape
// (registration: the sign-in form with its status line; account found: the sign-out prompt; trial
// over: the one-button sheet; confirm trial: the consent screen; a consent: the consent row), and
// the sign-up flow's fields go by the names the dialogs give them.

/** The sign-in view model's flow state, as properties. */
internal val SdkAuthViewModel.flowKey: String? get() = getFlowKey()
/**
 * Each read goes through the view model's getter, and nothing is cached here.
 */
internal val SdkAuthViewModel.returningAccount: ModeFields.OnNGPSignupReturningAccountMode? get() = getReturningAccount()
internal val SdkAuthViewModel.orderConfirm: ModeFields.OnNGPSignupAccountConfirmMode? get() = getOrderConfirm()

/** Ends the navigation that brought the player to this screen. */
internal fun Fragment.endNavigateSession() {
    // Ends the exclusive session named Navigate if one is open. If none is open, nothing happens.
    Logger.getExclusiveSession("Navigate")?.let { Logger.endSession(it.id) }
}

/**
 * Passes both values to the fragment unchanged, and the fragment applies them.
 */
internal fun setWidthPercent(fragment: NetflixDialogFragment, percentage: Int, maxWidthDp: Int) =
    fragment.setWidthPercent(percentage, maxWidthDp)

/** Shows the flag of a picked country; nothing when none is picked. */
internal fun CountryFlagPicker.updateFlag(countryCode: String?) {
    // A null code leaves the current flag as it is. A non-null code goes to the picker's own
    // updateFlag.
    countryCode?.let { updateFlag(it) }
}

/** The CL session of the registration's next button, which the confirm-trial screen ends. */
object NextButtonSessionIdHolder {
    /**
     * The setter gets another JVM name because, under the default name, it would have the same JVM
     * signature as setSessionId below.
     */
    @set:JvmName("assignSessionId")
    var sessionId: Long? = null

    /**
     * A second way to write the same property, by method call.
     */
    fun setSessionId(id: Long?) {
        sessionId = id
    }
}

// Registration: the sign-in form with its status line.
internal val LoginStatusBinding.form: LoginFormBinding get() = loginForm
/**
 * These are plain aliases for generated views, named by their role in the registration. For
 * example, footer is where the requirements go and privacy is the link button.
 */
internal val LoginStatusBinding.progressContainer: LinearLayout get() = loginStatusGroup
internal val LoginStatusBinding.signingInText: NetflixTextView get() = loginStatusMessage
internal val LoginFormBinding.emailInput: EditText get() = loginEmail
internal val LoginFormBinding.passwordInput: EditText get() = loginPassword
internal val LoginFormBinding.emailContainer: View get() = emailHolder
internal val LoginFormBinding.passwordContainer: View get() = passwordHolder
internal val LoginFormBinding.emailLayout: TextInputLayout get() = usernameTextInputLayout
internal val LoginFormBinding.passwordLayout: TextInputLayout get() = passwordTextInputLayout
internal val LoginFormBinding.rootLayout: ConstraintLayout get() = root
internal val LoginFormBinding.passwordToggle: NetflixTextButton get() = showPassword
internal val LoginFormBinding.passwordError: NetflixTextView get() = passwordInlineError
internal val LoginFormBinding.emailError: NetflixTextView get() = emailInlineError
internal val LoginFormBinding.countryFlagPicker: CountryFlagPicker get() = countryPicker
internal val LoginFormBinding.submitButton: NetflixTextButton get() = loginActionButton
internal val LoginFormBinding.helpButton: NetflixTextButton get() = loginActionHelp
internal val LoginFormBinding.titleText: NetflixTextView get() = header
internal val LoginFormBinding.subtitleText: NetflixTextView get() = subHeader
internal val LoginFormBinding.requirementsText: NetflixTextView get() = footer
internal val LoginFormBinding.linkButton: NetflixTextButton get() = privacy
internal val LoginFormBinding.checkboxContainer: LinearLayout get() = consents

// A consent row: as the confirm-trial screen and the registration name its parts.
internal val ConsentViewBinding.checkBox: CheckBox get() = consentCheckbox
/**
 * checkBox and checkbox are two names for the same view, as are label and text, so both screens'
 * spellings work against one binding.
 */
internal val ConsentViewBinding.label: TextView get() = consentText
internal val ConsentViewBinding.checkbox: CheckBox get() = consentCheckbox
internal val ConsentViewBinding.text: TextView get() = consentText

// Account found: the sign-out prompt's title, text and buttons.
internal val SignOutBinding.titleText: NetflixTextView get() = header
internal val SignOutBinding.descriptionText: NetflixTextView get() = subHeader
internal val SignOutBinding.signOutButton: NetflixTextButton get() = signOut

// Trial over: one button.
internal val ScrollHeaderBinding.confirmButton: NetflixTextButton get() = primaryButton

// Confirm trial: the consent screen.
internal val ConsentBinding.confirmButton: NetflixTextButton get() = primaryButton
/**
 * The names describe what each view carries on the confirm-trial screen: subHeader carries the
 * legal text, agree the privacy text, and footer the bullets.
 */
internal val ConsentBinding.headerText: NetflixTextView get() = header
internal val ConsentBinding.privacyText: NetflixTextView get() = agree
internal val ConsentBinding.legalText: NetflixTextView get() = subHeader
internal val ConsentBinding.bulletsText: NetflixTextView get() = footer
internal val ConsentBinding.privacyButton: NetflixTextButton get() = privacy
internal val ConsentBinding.termsButton: NetflixTextButton get() = terms
internal val ConsentBinding.signOutButton: NetflixTextButton get() = signOut
internal val ConsentBinding.consentsContainer: LinearLayout get() = consents

// The registration configuration's flow, step by step.
internal fun NgpRegistrationConfigurationMutation.Data.registrationConfiguration(): NgpRegistrationConfigurationMutation.NgpSignupInit? = ngpSignupInit
/**
 * registrationConfiguration() is the nullable entry of this chain. signupFlowState, mode and
 * modeFields are non-null, so a caller checks for null here and again at registration().
 */
internal fun NgpRegistrationConfigurationMutation.NgpSignupInit.signupFlowState(): SignupFlowState = signupFlowState
internal fun SignupFlowState.mode(): SignupFlowState.Mode = mode
/**
 * Returns the flow key as a non-null String, unlike SdkAuthViewModel.flowKey, which can be null.
 */
internal fun SignupFlowState.flow(): String = flowKey
internal fun SignupFlowState.Mode.modeFields(): ModeFields = modeFields
internal fun ModeFields.registration(): ModeFields.OnNGPSignupRegistrationMode? = onNGPSignupRegistrationMode
/**
 * Each registration part read below (email, password, title, subtitle, submit, requirements, link,
 * checkboxes) can be null independently of the others.
 */
internal fun ModeFields.OnNGPSignupRegistrationMode.email(): ModeFields.Email? = email
internal fun ModeFields.OnNGPSignupRegistrationMode.password(): ModeFields.Password? = password
internal fun ModeFields.OnNGPSignupRegistrationMode.title(): ModeFields.Title? = title
internal fun ModeFields.OnNGPSignupRegistrationMode.subtitle(): ModeFields.Description? = description
internal fun ModeFields.OnNGPSignupRegistrationMode.submitAction(): ModeFields.Submit? = submit
internal fun ModeFields.OnNGPSignupRegistrationMode.requirements(): List<ModeFields.FooterLine>? = footerLines
internal fun ModeFields.OnNGPSignupRegistrationMode.linkUrl(): String? = privacyStatementURL
internal fun ModeFields.OnNGPSignupRegistrationMode.checkboxes(): List<ModeFields.Consent>? = consents
/**
 * Email and password share the TextInputConfig shape, so label() and text() below serve both
 * fields.
 */
internal fun ModeFields.Email.field(): TextInputConfig = textInputConfig
internal fun ModeFields.Password.field(): TextInputConfig = textInputConfig
internal fun TextInputConfig.label(): TextInputConfig.Label? = label
/**
 * A missing label and a missing value both come back as null.
 */
internal fun TextInputConfig.Label.text(): String? = value
internal fun ModeFields.Title.text(): LocValue = locValue
internal fun ModeFields.Description.text(): LocValue = locValue
internal fun LocValue.value(): String? = value
/**
 * Returns the Submit itself, so submitAction()?.button()?.label() reads like the other chains
 * without an extra hop.
 */
internal fun ModeFields.Submit.button(): ModeFields.Submit = this
internal fun ModeFields.Submit.label(): ModeFields.Label? = label
/**
 * Skips the LocValue step that title and subtitle expose and returns the label's string directly.
 */
internal fun ModeFields.Label.value(): String? = locValue.value
/**
 * Each call wraps the line's LocValue in a new FooterText.
 */
internal fun ModeFields.FooterLine.text(): FooterText = FooterText(locValue)
internal fun ModeFields.Consent.checkbox(): ConsentFields = consentFields
internal fun ConsentFields.isRequired(): Boolean = required
/**
 * Reports the pre-checked flag sent by the server, not the current state of any checkbox.
 */
internal fun ConsentFields.isChecked(): Boolean = isPreChecked
/**
 * The consent key identifies the consent and is returned unchanged.
 */
internal fun ConsentFields.id(): String = consentKey
internal fun ConsentFields.label(): ConsentFields.Label? = label
internal fun ConsentFields.Label.text(): LocValue = locValue

/** A line of the registration's requirements: its text, empty when the server sent none. */
internal class FooterText(private val locValue: LocValue) {
    /**
     * A missing value becomes an empty string, so callers always get a String.
     */
    fun value(): String = locValue.value.orEmpty()
}

// The login configuration's countries.
internal fun NgpLoginConfigurationQuery.Country.id(): String = code
/**
 * Null when the country has no name value.
 */
internal fun NgpLoginConfigurationQuery.Country.name(): String? = name?.value
/**
 * Wraps the prefix only when it is present. A country without a prefix gives null, not an empty
 * code.
 */
internal fun NgpLoginConfigurationQuery.Country.phoneCode(): CountryPhoneCode? = phoneCodePrefix?.let { CountryPhoneCode(it) }

/**
 * Holds a phone prefix, and code() returns it unchanged.
 */
internal class CountryPhoneCode(private val code: String) {
    fun code(): String = code
}

// Account found: the returning account's texts.
internal fun ModeFields.OnNGPSignupReturningAccountMode.title(): ModeFields.Title2? = title
/**
 * The returning-account mode has its own generated types (Title2, Description1, Label1), so the
 * registration extensions cannot be reused for it.
 */
internal fun ModeFields.Title2.localizedTitle(): LocValue = locValue
internal fun LocValue.text(): String? = value
internal fun ModeFields.OnNGPSignupReturningAccountMode.message(): ModeFields.Description1? = description
/**
 * The message is taken from the formatted value, not the plain one.
 */
internal fun ModeFields.Description1.htmlMessage(): LocValue = locFormattedValue
/**
 * html() and text() read the same LocValue.value and differ only in name.
 */
internal fun LocValue.html(): String? = value
/**
 * continue is a Kotlin keyword, so the generated field is written in backticks.
 */
internal fun ModeFields.OnNGPSignupReturningAccountMode.continueAction(): ModeFields.Continue? = `continue`
internal fun ModeFields.Continue.label(): ModeFields.Label1? = label
internal fun ModeFields.Label1.localizedLabel(): LocValue = locValue

// Confirm trial: the account-confirm step's texts, links and consents.
internal val ModeFields.OnNGPSignupAccountConfirmMode.titleBlock: ModeFields.Title3? get() = title
/**
 * The confirm-trial step uses properties instead of functions. LocValue.text reads the same field
 * as the text() and value() functions above.
 */
internal val ModeFields.Title3.text: LocValue get() = locValue
internal val ModeFields.OnNGPSignupAccountConfirmMode.privacy: ModeFields.Description2? get() = description
/**
 * Like the returning account's message, this comes from the formatted value.
 */
internal val ModeFields.Description2.info: LocValue get() = locFormattedValue
internal val LocValue.text: String? get() = value
internal val ModeFields.OnNGPSignupAccountConfirmMode.legal: ModeFields.Disclaimer? get() = disclaimer
internal val ModeFields.Disclaimer.text: LocValue get() = locValue
internal val ModeFields.OnNGPSignupAccountConfirmMode.terms: ModeFields.Accept? get() = accept
/**
 * The accept action's label can be null independently of the action.
 */
internal val ModeFields.Accept.detail: ModeFields.Label2? get() = label
internal val ModeFields.Label2.text: LocValue get() = locValue
/**
 * The bullets list can be null, and each line's content is its LocValue.
 */
internal val ModeFields.OnNGPSignupAccountConfirmMode.bullets: List<ModeFields.FooterLine1>? get() = footerLines
internal val ModeFields.FooterLine1.content: LocValue get() = locValue
internal val ModeFields.OnNGPSignupAccountConfirmMode.privacyUrl: String? get() = privacyStatementURL
internal val ModeFields.OnNGPSignupAccountConfirmMode.termsUrl: String? get() = termsOfUseURL
/**
 * PrimaryConsent and Consent1 both carry ConsentFields, so checked, id and label read the same way
 * for either.
 */
internal val ModeFields.PrimaryConsent.consent: ConsentFields get() = consentFields
internal val ModeFields.Consent1.item: ConsentFields get() = consentFields
/**
 * Like isChecked(), this is the pre-checked flag from the server.
 */
internal val ConsentFields.checked: Boolean get() = isPreChecked
internal val ConsentFields.id: String get() = consentKey
internal val ConsentFields.Label.text: LocValue get() = locValue
