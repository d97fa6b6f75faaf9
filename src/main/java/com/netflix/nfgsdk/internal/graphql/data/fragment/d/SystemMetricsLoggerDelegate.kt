/*
 * Describes, as Apollo compiled selections, which fields a GraphQL fragment reads from a signup
 * mode object, so the runtime can match a response against it. The tree is built bottom-up: small
 * leaf lists, such as a title's LocalizedString fragment, are wrapped by one field list per mode.
 * The root list then holds __typename plus one inline fragment for each concrete mode type. Each
 * list is a private val declared after the lists it uses, because object properties are
 * initialized in declaration order. diff() is the only public entry, and every call returns the
 * same root list, which is built once when the object is first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.type.ID
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionPlanFeature
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsent
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ConsentOption
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FormattedValueSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LocalizedValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType

/**
 * Every property is a read-only List filled in its initializer, and nothing here changes after the
 * object is initialized.
 */
object SystemMetricsLoggerDelegate {
    /**
     * Selection for the registration title. __typename is requested alongside the fragment so the
     * returned type name can be checked against the nine listed concrete types. If it is, for
     * example, DlocString, the LocalizedString fragment applies and its fields come from
     * LocalizedValueSelections.valueField.
     */
    private val registrationTitle: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Same shape as registrationTitle but kept as its own list, so editing it affects only the
     * registration description field.
     */
    private val registrationDescription: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Email input selection. The inline fragment's only possible type is
     * AcquisitionTextInputConfiguration, and the input's own fields come from
     * TextInputFragment.fields().
     */
    private val registrationEmail: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "AcquisitionTextInputConfiguration",
            listOf("AcquisitionTextInputConfiguration")
        ).selections(TextInputFragment.fields()).build()
    )

    /**
     * Same shape as registrationEmail but a separate list for the password field.
     * TextInputFragment.fields() is called again here while the object initializes.
     */
    private val registrationPassword: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "AcquisitionTextInputConfiguration",
            listOf("AcquisitionTextInputConfiguration")
        ).selections(TextInputFragment.fields()).build()
    )

    /**
     * AcquisitionConsent is the only possible type here. The consent's own fields come from
     * ConsentOption.getFields().
     */
    private val registrationConsents: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "AcquisitionConsent",
            listOf("AcquisitionConsent")
        ).selections(ConsentOption.getFields()).build()
    )

    /**
     * Label text for the registration submit control, using the same nine-type LocalizedString
     * fragment as the title.
     */
    private val registrationSubmitLabel: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * The submit control selects only its label. The label is typed InputKind.putMetric, the type
     * given to every field in this object that selects the LocalizedString fragment.
     */
    private val registrationSubmit: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", InputKind.putMetric)
            .selections(registrationSubmitLabel).build()
    )

    /**
     * Selection applied to each element of footerLines. The list wrapper is added on the parent
     * field, not here, so this describes a single item.
     */
    private val registrationFooterLines: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Fields read for NGPSignupRegistrationMode. privacyStatementURL is StringType.type without
     * notNull(), so it may be null and has no sub-selection. consents is
     * AcquisitionConsent.type.notNull().list(), i.e. [AcquisitionConsent!]: the list itself may be
     * null, but no entry inside it may be null. footerLines follows the same rule with
     * InputKind.putMetric items.
     */
    private val registrationMode: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", InputKind.putMetric)
            .selections(registrationTitle).build(),
        CompiledField.Builder("description", InputKind.putMetric)
            .selections(registrationDescription).build(),
        CompiledField.Builder("email", AcquisitionTextInputConfigurationType.type())
            .selections(registrationEmail).build(),
        CompiledField.Builder("password", AcquisitionTextInputConfigurationType.type())
            .selections(registrationPassword).build(),
        CompiledField.Builder("consents", AcquisitionConsent.type.notNull().list())
            .selections(registrationConsents).build(),
        CompiledField.Builder("submit", DeviceBatteryMetricsCollector.putMetric())
            .selections(registrationSubmit).build(),
        CompiledField.Builder("privacyStatementURL", StringType.type).build(),
        CompiledField.Builder("footerLines", InputKind.putMetric.notNull().list())
            .selections(registrationFooterLines).build()
    )

    /**
     * Title for NGPSignupOrderConfirmMode, which is the only thing that mode selects.
     */
    private val orderConfirmTitle: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * The order-confirm mode reads one field. The __typename selected at the root still tells
     * which mode arrived.
     */
    private val orderConfirmMode: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", InputKind.putMetric)
            .selections(orderConfirmTitle).build()
    )

    /**
     * Account fields. ownerGuid is a non-null ID, while isNonMember is a Boolean without
     * notNull(), so readers must handle it being null.
     */
    private val membershipActiveAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder("ownerGuid", ID.type.notNull()).build(),
        CompiledField.Builder("isNonMember", BooleanScalarType.type).build()
    )

    /**
     * The membership-active mode reads only the account. That field is marked notNull, so a null
     * account would break the declared type.
     */
    private val membershipActiveMode: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", Account.type.notNull())
            .selections(membershipActiveAccount).build()
    )

    /**
     * Returning-account title, using the nine-type LocalizedString fragment.
     */
    private val returningAccountTitle: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Unlike the titles, this description matches the LocalizedFormattedString fragment over three
     * concrete types and takes its fields from FormattedValueSelections.valueField. Its parent
     * field is typed Exclusive.type rather than InputKind.putMetric.
     */
    private val returningAccountDescription: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedFormattedString",
            listOf("CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString",
                "ObelixFormattedString")
        ).selections(FormattedValueSelections.valueField).build()
    )

    /**
     * Label for the returning-account continue control.
     */
    private val returningAccountContinueLabel: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Continue control wrapper. Like submit and accept, it selects only label.
     */
    private val returningAccountContinue: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", InputKind.putMetric)
            .selections(returningAccountContinueLabel).build()
    )

    /**
     * Fields for NGPSignupReturningAccountMode: a plain title, a formatted description, and a
     * continue control typed by DeviceBatteryMetricsCollector.putMetric(), the same type used for
     * submit and accept.
     */
    private val returningAccountMode: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", InputKind.putMetric)
            .selections(returningAccountTitle).build(),
        CompiledField.Builder("description", Exclusive.type)
            .selections(returningAccountDescription).build(),
        CompiledField.Builder("continue", DeviceBatteryMetricsCollector.putMetric())
            .selections(returningAccountContinue).build()
    )

    /**
     * Account-confirm title, using the LocalizedString fragment over nine types.
     */
    private val accountConfirmTitle: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Formatted description, with the same fragment and three-type list as
     * returningAccountDescription.
     */
    private val accountConfirmDescription: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedFormattedString",
            listOf("CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString",
                "ObelixFormattedString")
        ).selections(FormattedValueSelections.valueField).build()
    )

    /**
     * Disclaimer text, selected as a plain LocalizedString rather than a formatted one.
     */
    private val accountConfirmDisclaimer: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Selection for the single primaryConsent. Its shape matches the consents lists, with fields
     * from ConsentOption.getFields().
     */
    private val accountConfirmPrimaryConsent: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "AcquisitionConsent",
            listOf("AcquisitionConsent")
        ).selections(ConsentOption.getFields()).build()
    )

    /**
     * Per-item selection for the account-confirm consents list, with the same shape as
     * accountConfirmPrimaryConsent.
     */
    private val accountConfirmConsents: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "AcquisitionConsent",
            listOf("AcquisitionConsent")
        ).selections(ConsentOption.getFields()).build()
    )

    /**
     * Per-item selection for the account-confirm footerLines.
     */
    private val accountConfirmFooterLines: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Label text for the accept control.
     */
    private val accountConfirmAcceptLabel: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * The accept control selects only its label.
     */
    private val accountConfirmAccept: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", InputKind.putMetric)
            .selections(accountConfirmAcceptLabel).build()
    )

    /**
     * Account-confirm mode reads nine fields, the most of any mode. primaryConsent is
     * AcquisitionConsent.type without notNull(), so it is a single consent that may be null.
     * consents is a nullable list of non-null consents, so a null primaryConsent and a null
     * consents list must be handled separately. termsOfUseURL and privacyStatementURL are nullable
     * strings with no sub-selection.
     */
    private val accountConfirmMode: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", InputKind.putMetric)
            .selections(accountConfirmTitle).build(),
        CompiledField.Builder("description", Exclusive.type)
            .selections(accountConfirmDescription).build(),
        CompiledField.Builder("disclaimer", InputKind.putMetric)
            .selections(accountConfirmDisclaimer).build(),
        CompiledField.Builder("primaryConsent", AcquisitionConsent.type)
            .selections(accountConfirmPrimaryConsent).build(),
        CompiledField.Builder("consents", AcquisitionConsent.type.notNull().list())
            .selections(accountConfirmConsents).build(),
        CompiledField.Builder("termsOfUseURL", StringType.type).build(),
        CompiledField.Builder("privacyStatementURL", StringType.type).build(),
        CompiledField.Builder("footerLines", InputKind.putMetric.notNull().list())
            .selections(accountConfirmFooterLines).build(),
        CompiledField.Builder("accept", DeviceBatteryMetricsCollector.putMetric())
            .selections(accountConfirmAccept).build()
    )

    /**
     * Copy-link mode title.
     */
    private val copyLinkTitle: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Copy-link description. It is a plain LocalizedString, unlike the formatted descriptions of
     * the returning-account and account-confirm modes.
     */
    private val copyLinkDescription: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Description of each plan feature, nested one level below copyLinkMode inside planFeatures.
     * It is declared before copyLinkPlanFeatures, which uses it.
     */
    private val planFeatureDescription: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Selected for each AcquisitionPlanFeature in the list. icon has no sub-selection, so the
     * value typed by DeviceBatteryMetricsCollector1.set() is read as a leaf.
     */
    private val copyLinkPlanFeatures: List<CompiledSelection> = listOf(
        CompiledField.Builder("icon", DeviceBatteryMetricsCollector1.set()).build(),
        CompiledField.Builder("description", InputKind.putMetric)
            .selections(planFeatureDescription).build()
    )

    /**
     * Text for the copyLinkInstruction field.
     */
    private val copyLinkInstruction: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Selection for the mode's own copyLink field.
     */
    private val copyLinkCopyLink: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Text for the deferCopyLink field.
     */
    private val copyLinkDeferCopyLink: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Text for the signOut field.
     */
    private val copyLinkSignOut: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "LocalizedString",
            listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
                "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
                "OctoberSkyCountryName", "PulseLocalString")
        ).selections(LocalizedValueSelections.valueField).build()
    )

    /**
     * Copy-link mode reads seven fields. Six are LocalizedString-valued fields typed
     * InputKind.putMetric. planFeatures is a nullable list of non-null AcquisitionPlanFeature
     * items, each read through copyLinkPlanFeatures.
     */
    private val copyLinkMode: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", InputKind.putMetric)
            .selections(copyLinkTitle).build(),
        CompiledField.Builder("description", InputKind.putMetric)
            .selections(copyLinkDescription).build(),
        CompiledField.Builder("planFeatures", AcquisitionPlanFeature.type.notNull().list())
            .selections(copyLinkPlanFeatures).build(),
        CompiledField.Builder("copyLinkInstruction", InputKind.putMetric)
            .selections(copyLinkInstruction).build(),
        CompiledField.Builder("copyLink", InputKind.putMetric)
            .selections(copyLinkCopyLink).build(),
        CompiledField.Builder("deferCopyLink", InputKind.putMetric)
            .selections(copyLinkDeferCopyLink).build(),
        CompiledField.Builder("signOut", InputKind.putMetric)
            .selections(copyLinkSignOut).build()
    )

    // One inline fragment per signup mode type.
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("NGPSignupRegistrationMode", listOf("NGPSignupRegistrationMode"))
            .selections(registrationMode).build(),
        CompiledFragment.Builder("NGPSignupOrderConfirmMode", listOf("NGPSignupOrderConfirmMode"))
            .selections(orderConfirmMode).build(),
        CompiledFragment.Builder("NGPSignupMembershipActiveMode", listOf("NGPSignupMembershipActiveMode"))
            .selections(membershipActiveMode).build(),
        CompiledFragment.Builder("NGPSignupReturningAccountMode", listOf("NGPSignupReturningAccountMode"))
            .selections(returningAccountMode).build(),
        CompiledFragment.Builder("NGPSignupAccountConfirmMode", listOf("NGPSignupAccountConfirmMode"))
            .selections(accountConfirmMode).build(),
        CompiledFragment.Builder("NGPSignupCopyLinkMode", listOf("NGPSignupCopyLinkMode"))
            .selections(copyLinkMode).build()
    )

    @JvmStatic
    public fun diff(): List<CompiledSelection> = root
}
