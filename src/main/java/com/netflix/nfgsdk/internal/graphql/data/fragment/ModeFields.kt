/*
 * Holds the parsed modeFields fragment of a signup mode. The top class keeps __typename and six
 * nullable members, one per mode type, and ModeFieldsAdapters fills at most the one whose type
 * matches. Most mode fields are holders of a __typename plus a reused fragment value (LocValue,
 * TextInputConfig or ConsentFields), or a holder of such a label. Holders of the same shape get
 * numbered names per mode, such as Title and Title1 to Title4, so each mode builds its own class.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue as LocFormattedValue
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1 as AcquisitionIcon

/**
 * `fragment modeFields on NGPSignupMode`: one `on...Mode` member per type condition, set only when
 * the mode's `__typename` is that type. `locFormattedValue { value }` has the shape of `locValue`.
 */
public data class ModeFields(
  public val __typename: String,
  public val onNGPSignupRegistrationMode: OnNGPSignupRegistrationMode?,
  public val onNGPSignupOrderConfirmMode: OnNGPSignupOrderConfirmMode?,
  public val onNGPSignupMembershipActiveMode: OnNGPSignupMembershipActiveMode?,
  public val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
  public val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
  public val onNGPSignupCopyLinkMode: OnNGPSignupCopyLinkMode?,
) : Fragment.Data {
  /**
   * Every field here is nullable. List fields may be null as a whole, but their elements may not.
   */
  public data class OnNGPSignupRegistrationMode(
    public val title: Title?,
    public val description: Description?,
    public val email: Email?,
    public val password: Password?,
    public val consents: List<Consent>?,
    public val submit: Submit?,
    public val privacyStatementURL: String?,
    public val footerLines: List<FooterLine>?,
  )

  public data class OnNGPSignupOrderConfirmMode(
    public val title: Title1?,
  )

  /**
   * The only mode member with a required field: account is never null here.
   */
  public data class OnNGPSignupMembershipActiveMode(
    public val account: Account,
  )

  /**
   * `continue` is backticked because continue is a Kotlin keyword; the JSON key is still plain
   * continue.
   */
  public data class OnNGPSignupReturningAccountMode(
    public val title: Title2?,
    public val description: Description1?,
    public val `continue`: Continue?,
  )

  /**
   * primaryConsent and consents both carry ConsentFields but use separate classes, since one is a
   * single object and the other a list element.
   */
  public data class OnNGPSignupAccountConfirmMode(
    public val title: Title3?,
    public val description: Description2?,
    public val disclaimer: Disclaimer?,
    public val primaryConsent: PrimaryConsent?,
    public val consents: List<Consent1>?,
    public val termsOfUseURL: String?,
    public val privacyStatementURL: String?,
    public val footerLines: List<FooterLine1>?,
    public val accept: Accept?,
  )

  /**
   * planFeatures is the only list here whose elements carry no __typename of their own.
   */
  public data class OnNGPSignupCopyLinkMode(
    public val title: Title4?,
    public val description: Description3?,
    public val planFeatures: List<PlanFeature>?,
    public val copyLinkInstruction: CopyLinkInstruction?,
    public val copyLink: CopyLink?,
    public val deferCopyLink: DeferCopyLink?,
    public val signOut: SignOut?,
  )

  /**
   * This is the shape of every LocValue holder in this file: the object's own __typename plus the
   * LocValue read from that same object.
   */
  public data class Title(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Description(
    public val __typename: String,
    public val locValue: LocValue,
  )

  /**
   * Email and Password have the same shape as the LocValue holders but carry a TextInputConfig
   * instead.
   */
  public data class Email(
    public val __typename: String,
    public val textInputConfig: TextInputConfig,
  )

  public data class Password(
    public val __typename: String,
    public val textInputConfig: TextInputConfig,
  )

  public data class Consent(
    public val __typename: String,
    public val consentFields: ConsentFields,
  )

  /**
   * Submit has no __typename of its own; only its label does.
   */
  public data class Submit(
    public val label: Label?,
  )

  public data class Label(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class FooterLine(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Title1(
    public val __typename: String,
    public val locValue: LocValue,
  )

  /**
   * ownerGuid is required and isNonMember is optional.
   */
  public data class Account(
    public val ownerGuid: String,
    public val isNonMember: Boolean?,
  )

  public data class Title2(
    public val __typename: String,
    public val locValue: LocValue,
  )

  /**
   * LocFormattedValue is only an import alias of LocValue, so this field's type is LocValue itself
   * under another name.
   */
  public data class Description1(
    public val __typename: String,
    public val locFormattedValue: LocFormattedValue,
  )

  public data class Continue(
    public val label: Label1?,
  )

  public data class Label1(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Title3(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Description2(
    public val __typename: String,
    public val locFormattedValue: LocFormattedValue,
  )

  public data class Disclaimer(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class PrimaryConsent(
    public val __typename: String,
    public val consentFields: ConsentFields,
  )

  public data class Consent1(
    public val __typename: String,
    public val consentFields: ConsentFields,
  )

  public data class FooterLine1(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Accept(
    public val label: Label2?,
  )

  public data class Label2(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Title4(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Description3(
    public val __typename: String,
    public val locValue: LocValue,
  )

  /**
   * icon has no __typename and is held as an AcquisitionIcon value; description is a LocValue
   * holder.
   */
  public data class PlanFeature(
    public val icon: AcquisitionIcon?,
    public val description: Description4?,
  )

  public data class Description4(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class CopyLinkInstruction(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class CopyLink(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class DeferCopyLink(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class SignOut(
    public val __typename: String,
    public val locValue: LocValue,
  )
}
