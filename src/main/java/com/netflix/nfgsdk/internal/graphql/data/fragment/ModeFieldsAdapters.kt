/*
 * Converts the modeFields fragment between JSON and ModeFields. ModeFieldsAdapter reads
 * __typename, then rewinds the mode object and reads it again with the one mode adapter whose type
 * matches. Each mode adapter walks its RESPONSE_NAMES in a selectName loop and builds its class
 * from nullable locals. Holder fields go through SpreadAdapter, which reads __typename and then
 * rewinds so the shared LocValue, TextInputConfig or ConsentFields adapter reads the same object.
 * LabelHolderAdapter adds the extra label level. Writing mirrors reading and emits every key in
 * RESPONSE_NAMES order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CollectorAdapter as AcquisitionIconAdapter

/**
 * Adapters for `fragment modeFields on NGPSignupMode`. Objects that hold a fragment spread
 * (`{ __typename ...locValue }` and the like) must be read through `obj(true)`, since the spread is
 * read again from the start of the same object.
 */
object ModeFieldsAdapters {
  /**
   * Properties of this object initialize in text order, so these three must stay above submitLabel
   * and the other adapters built from them; otherwise those adapters would capture null.
   */
  private val locValue = TextValueResponseAdapter.ReadFieldAsSAdapter
  private val textInputConfig = InputFieldResponseAdapter.StartSessionAdapter
  private val consentFields = ConsentFieldsAdapter.Fields

  /** `{ __typename ...spread }`: __typename, then the spread's fields from the same object. */
  internal class SpreadAdapter<S, T>(
    private val spread: Adapter<S>,
    private val build: (String, S) -> T,
    private val typename: (T) -> String,
    private val fragment: (T) -> S,
  ) : Adapter<T> {
    /**
     * Reads the holder object twice: first only __typename, then the spread's fields from the
     * start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader is at the end of the object. rewind returns it to the first
      // field, so the spread also sees keys that came before __typename.
      reader.rewind()
      val data = spread.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the spread has been read. An object without it still runs
      // the spread before missingField stops the read.
      return build(__typename ?: missingField(reader, "__typename"), data)
    }

    /**
     * Written flat into one object, __typename first and then the spread's own keys with no
     * nesting, matching what fromJson reads from a single object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, typename(value))
      spread.toJson(writer, customScalarAdapters, fragment(value))
    }
  }

  /** `{ label { __typename ...locValue } }` (submit, continue, accept). */
  internal class LabelHolderAdapter<L : Any, T>(
    private val label: Adapter<L>,
    private val build: (L?) -> T,
    private val read: (T) -> L?,
  ) : Adapter<T> {
    /**
     * The holder object itself is read once; only the label inside it needs rewinding.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      var value: L? = null
      while (true) {
        when (reader.selectName(LABEL)) {
          // label is a bare SpreadAdapter such as submitLabel, which rewinds, so its object is
          // buffered here with obj(true). A JSON null label reads as null.
          0 -> value = label.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // build gets null when the label key is absent or null; an empty submit object gives
      // Submit(null).
      return build(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("label")
      // read takes the label back out of the holder, so a holder without a label is written with a
      // null label key.
      label.obj(true).nullable().toJson(writer, customScalarAdapters, read(value))
    }
  }

  /**
   * The key lists are kept as fields so each selectName call reuses them instead of building a new
   * list.
   */
  private val TYPENAME = listOf("__typename")
  private val LABEL = listOf("label")

  /**
   * Builds the common holder adapter: a SpreadAdapter over locValue, buffered so it can rewind,
   * and nullable so a JSON null field reads as null.
   */
  private fun <T : Any> loc(build: (String, LocValue) -> T, typename: (T) -> String, fragment: (T) -> LocValue) =
      SpreadAdapter(locValue, build, typename, fragment).obj(true).nullable()

  /**
   * Same as loc but for a nullable list: the list itself may be null, while each element is its
   * own buffered object and may not be null.
   */
  private fun <T : Any> locList(build: (String, LocValue) -> T, typename: (T) -> String, fragment: (T) -> LocValue) =
      SpreadAdapter(locValue, build, typename, fragment).obj(true).list().nullable()

  /**
   * A nullable list of ConsentFields holders, built like locList.
   */
  private fun <T : Any> consentList(build: (String, ConsentFields) -> T, typename: (T) -> String, fragment: (T) -> ConsentFields) =
      SpreadAdapter(consentFields, build, typename, fragment).obj(true).list().nullable()

  /**
   * A single TextInputConfig holder, used for email and password.
   */
  private fun <T : Any> input(build: (String, TextInputConfig) -> T, typename: (T) -> String, fragment: (T) -> TextInputConfig) =
      SpreadAdapter(textInputConfig, build, typename, fragment).obj(true).nullable()

  /**
   * The three label adapters stay unwrapped because LabelHolderAdapter adds obj(true) and nullable
   * around them itself.
   */
  private val submitLabel = SpreadAdapter(locValue, ModeFields::Label, { it.__typename }, { it.locValue })
  private val continueLabel = SpreadAdapter(locValue, ModeFields::Label1, { it.__typename }, { it.locValue })
  private val acceptLabel = SpreadAdapter(locValue, ModeFields::Label2, { it.__typename }, { it.locValue })

  object RegistrationModeAdapter : Adapter<ModeFields.OnNGPSignupRegistrationMode> {
    // The index of each name is its branch number in fromJson's when, so changing this list means
    // renumbering the branches.
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "email", "password", "consents", "submit",
        "privacyStatementURL", "footerLines")
    // Each holder field gets its own adapter instance, built once when this object initializes.
    private val title = loc(ModeFields::Title, { it.__typename }, { it.locValue })
    private val description = loc(ModeFields::Description, { it.__typename }, { it.locValue })
    private val email = input(ModeFields::Email, { it.__typename }, { it.textInputConfig })
    private val password = input(ModeFields::Password, { it.__typename }, { it.textInputConfig })
    private val consents = consentList(ModeFields::Consent, { it.__typename }, { it.consentFields })
    // submit is read through a plain obj(), since only the label inside it rewinds.
    private val submit = LabelHolderAdapter(submitLabel, ModeFields::Submit, { it.label }).obj().nullable()
    private val footerLines = locList(ModeFields::FooterLine, { it.__typename }, { it.locValue })

    // Every field is optional, so an empty object gives a mode with all members null.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupRegistrationMode {
      var title: ModeFields.Title? = null
      var description: ModeFields.Description? = null
      var email: ModeFields.Email? = null
      var password: ModeFields.Password? = null
      var consents: List<ModeFields.Consent>? = null
      var submit: ModeFields.Submit? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.FooterLine>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = this.title.fromJson(reader, customScalarAdapters)
          1 -> description = this.description.fromJson(reader, customScalarAdapters)
          2 -> email = this.email.fromJson(reader, customScalarAdapters)
          3 -> password = this.password.fromJson(reader, customScalarAdapters)
          4 -> consents = this.consents.fromJson(reader, customScalarAdapters)
          5 -> submit = this.submit.fromJson(reader, customScalarAdapters)
          // privacyStatementURL is a plain nullable string with no holder around it.
          6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> footerLines = this.footerLines.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional and must follow the constructor's order, which here matches
      // RESPONSE_NAMES.
      return ModeFields.OnNGPSignupRegistrationMode(title, description, email, password, consents, submit,
          privacyStatementURL, footerLines)
    }

    // Writes every key in RESPONSE_NAMES order, using JSON null for absent values.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupRegistrationMode) {
      writer.name("title")
      title.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      description.toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      email.toJson(writer, customScalarAdapters, value.email)
      writer.name("password")
      password.toJson(writer, customScalarAdapters, value.password)
      writer.name("consents")
      consents.toJson(writer, customScalarAdapters, value.consents)
      writer.name("submit")
      submit.toJson(writer, customScalarAdapters, value.submit)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      footerLines.toJson(writer, customScalarAdapters, value.footerLines)
    }
  }

  /**
   * The order confirm mode carries only a title.
   */
  object OrderConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupOrderConfirmMode> {
    val RESPONSE_NAMES: List<String> = listOf("title")
    private val title = loc(ModeFields::Title1, { it.__typename }, { it.locValue })

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupOrderConfirmMode {
      var title: ModeFields.Title1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = this.title.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ModeFields.OnNGPSignupOrderConfirmMode(title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupOrderConfirmMode) {
      writer.name("title")
      title.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Account objects have no __typename and no spread, so they need no buffering.
   */
  object AccountAdapter : Adapter<ModeFields.Account> {
    val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "isNonMember")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Account {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // isNonMember may be null; BooleanAdapter.nullable keeps a JSON null as null.
          1 -> isNonMember = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ownerGuid is required, so missingField stops the read when that key never came.
      return ModeFields.Account(ownerGuid ?: missingField(reader, "ownerGuid"), isNonMember)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Account) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.isNonMember)
    }
  }

  object MembershipActiveModeAdapter : Adapter<ModeFields.OnNGPSignupMembershipActiveMode> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupMembershipActiveMode {
      var account: ModeFields.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // account is read with obj() but without nullable, since the field is required.
          0 -> account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without account fails here, so an active membership mode always has one.
      return ModeFields.OnNGPSignupMembershipActiveMode(account ?: missingField(reader, "account"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupMembershipActiveMode) {
      writer.name("account")
      AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * The returning account mode has a title, a formatted description and a continue label holder.
   */
  object ReturningAccountModeAdapter : Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "continue")
    private val title = loc(ModeFields::Title2, { it.__typename }, { it.locValue })
    /**
     * The description is read by the same locValue adapter as the other holders; only the holder
     * class and its property name differ.
     */
    private val description = SpreadAdapter(locValue, ModeFields::Description1, { it.__typename }, { it.locFormattedValue }).obj(true).nullable()
    /**
     * The JSON key continue needs backticks in Kotlin because it is a keyword.
     */
    private val `continue` = LabelHolderAdapter(continueLabel, ModeFields::Continue, { it.label }).obj().nullable()

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
      var title: ModeFields.Title2? = null
      var description: ModeFields.Description1? = null
      var `continue`: ModeFields.Continue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = this.title.fromJson(reader, customScalarAdapters)
          1 -> description = this.description.fromJson(reader, customScalarAdapters)
          2 -> `continue` = this.`continue`.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ModeFields.OnNGPSignupReturningAccountMode(title, description, `continue`)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupReturningAccountMode) {
      writer.name("title")
      title.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      description.toJson(writer, customScalarAdapters, value.description)
      writer.name("continue")
      `continue`.toJson(writer, customScalarAdapters, value.`continue`)
    }
  }

  /**
   * This mode has the most fields: three LocValue holders, a formatted description, a single
   * consent, a consent list, two URLs, footer lines and the accept label holder.
   */
  object AccountConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "disclaimer", "primaryConsent", "consents",
        "termsOfUseURL", "privacyStatementURL", "footerLines", "accept")
    private val title = loc(ModeFields::Title3, { it.__typename }, { it.locValue })
    /**
     * Read like ReturningAccountModeAdapter's description, but into Description2.
     */
    private val description = SpreadAdapter(locValue, ModeFields::Description2, { it.__typename }, { it.locFormattedValue }).obj(true).nullable()
    private val disclaimer = loc(ModeFields::Disclaimer, { it.__typename }, { it.locValue })
    /**
     * primaryConsent is a single ConsentFields holder, built directly because consentList only
     * makes lists.
     */
    private val primaryConsent = SpreadAdapter(consentFields, ModeFields::PrimaryConsent, { it.__typename }, { it.consentFields }).obj(true).nullable()
    private val consents = consentList(ModeFields::Consent1, { it.__typename }, { it.consentFields })
    private val footerLines = locList(ModeFields::FooterLine1, { it.__typename }, { it.locValue })
    private val accept = LabelHolderAdapter(acceptLabel, ModeFields::Accept, { it.label }).obj().nullable()

    /**
     * As in the registration mode, every field is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
      var title: ModeFields.Title3? = null
      var description: ModeFields.Description2? = null
      var disclaimer: ModeFields.Disclaimer? = null
      var primaryConsent: ModeFields.PrimaryConsent? = null
      var consents: List<ModeFields.Consent1>? = null
      var termsOfUseURL: String? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.FooterLine1>? = null
      var accept: ModeFields.Accept? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = this.title.fromJson(reader, customScalarAdapters)
          1 -> description = this.description.fromJson(reader, customScalarAdapters)
          2 -> disclaimer = this.disclaimer.fromJson(reader, customScalarAdapters)
          3 -> primaryConsent = this.primaryConsent.fromJson(reader, customScalarAdapters)
          4 -> consents = this.consents.fromJson(reader, customScalarAdapters)
          5 -> termsOfUseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> footerLines = this.footerLines.fromJson(reader, customScalarAdapters)
          8 -> accept = this.accept.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ModeFields.OnNGPSignupAccountConfirmMode(title, description, disclaimer, primaryConsent, consents,
          termsOfUseURL, privacyStatementURL, footerLines, accept)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupAccountConfirmMode) {
      writer.name("title")
      title.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      description.toJson(writer, customScalarAdapters, value.description)
      writer.name("disclaimer")
      disclaimer.toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("primaryConsent")
      primaryConsent.toJson(writer, customScalarAdapters, value.primaryConsent)
      writer.name("consents")
      consents.toJson(writer, customScalarAdapters, value.consents)
      writer.name("termsOfUseURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsOfUseURL)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      footerLines.toJson(writer, customScalarAdapters, value.footerLines)
      writer.name("accept")
      accept.toJson(writer, customScalarAdapters, value.accept)
    }
  }

  /**
   * A plan feature has no __typename of its own; only the description inside it needs rewinding.
   */
  object PlanFeatureAdapter : Adapter<ModeFields.PlanFeature> {
    val RESPONSE_NAMES: List<String> = listOf("icon", "description")
    private val description = loc(ModeFields::Description4, { it.__typename }, { it.locValue })

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PlanFeature {
      var icon: com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1? = null
      var description: ModeFields.Description4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // icon goes through AcquisitionIconAdapter with nullable, so a JSON null icon stays
          // null.
          0 -> icon = AcquisitionIconAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> description = this.description.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ModeFields.PlanFeature(icon, description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.PlanFeature) {
      writer.name("icon")
      AcquisitionIconAdapter.nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("description")
      description.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * The copy link mode has six LocValue holders and a list of plan features.
   */
  object CopyLinkModeAdapter : Adapter<ModeFields.OnNGPSignupCopyLinkMode> {
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "planFeatures", "copyLinkInstruction", "copyLink",
        "deferCopyLink", "signOut")
    private val title = loc(ModeFields::Title4, { it.__typename }, { it.locValue })
    private val description = loc(ModeFields::Description3, { it.__typename }, { it.locValue })
    /**
     * Plan features are read with a plain obj() because only their description rewinds, and loc
     * buffers that part itself.
     */
    private val planFeatures = PlanFeatureAdapter.obj().list().nullable()
    private val copyLinkInstruction = loc(ModeFields::CopyLinkInstruction, { it.__typename }, { it.locValue })
    private val copyLink = loc(ModeFields::CopyLink, { it.__typename }, { it.locValue })
    private val deferCopyLink = loc(ModeFields::DeferCopyLink, { it.__typename }, { it.locValue })
    private val signOut = loc(ModeFields::SignOut, { it.__typename }, { it.locValue })

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupCopyLinkMode {
      var title: ModeFields.Title4? = null
      var description: ModeFields.Description3? = null
      var planFeatures: List<ModeFields.PlanFeature>? = null
      var copyLinkInstruction: ModeFields.CopyLinkInstruction? = null
      var copyLink: ModeFields.CopyLink? = null
      var deferCopyLink: ModeFields.DeferCopyLink? = null
      var signOut: ModeFields.SignOut? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = this.title.fromJson(reader, customScalarAdapters)
          1 -> description = this.description.fromJson(reader, customScalarAdapters)
          2 -> planFeatures = this.planFeatures.fromJson(reader, customScalarAdapters)
          3 -> copyLinkInstruction = this.copyLinkInstruction.fromJson(reader, customScalarAdapters)
          4 -> copyLink = this.copyLink.fromJson(reader, customScalarAdapters)
          5 -> deferCopyLink = this.deferCopyLink.fromJson(reader, customScalarAdapters)
          6 -> signOut = this.signOut.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ModeFields.OnNGPSignupCopyLinkMode(title, description, planFeatures, copyLinkInstruction, copyLink,
          deferCopyLink, signOut)
    }

    /**
     * Every key is written, even when null, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupCopyLinkMode) {
      writer.name("title")
      title.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      description.toJson(writer, customScalarAdapters, value.description)
      writer.name("planFeatures")
      planFeatures.toJson(writer, customScalarAdapters, value.planFeatures)
      writer.name("copyLinkInstruction")
      copyLinkInstruction.toJson(writer, customScalarAdapters, value.copyLinkInstruction)
      writer.name("copyLink")
      copyLink.toJson(writer, customScalarAdapters, value.copyLink)
      writer.name("deferCopyLink")
      deferCopyLink.toJson(writer, customScalarAdapters, value.deferCopyLink)
      writer.name("signOut")
      signOut.toJson(writer, customScalarAdapters, value.signOut)
    }
  }

  /**
   * Reads `__typename`, then the one inline fragment whose type condition it names, from the start
   * of the same object; any other mode type keeps only `__typename`.
   */
  object ModeFieldsAdapter : Adapter<ModeFields> {
    /**
     * Returns null without touching the reader when typename does not match type. Otherwise it
     * rewinds and reads the mode's fields from the start of the same object.
     */
    private fun <T> on(typename: String, type: String, adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
      // possibleTypes is given one type name, so the check passes only when the __typename just
      // read equals it. The false variables and deferred fragment identifiers are taken from
      // customScalarAdapters.
      if (!possibleTypes(type).evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) return null
      // Each match rewinds again, so this adapter also needs a reader that can rewind. With six
      // distinct type names, at most one branch reads.
      reader.rewind()
      return adapter.fromJson(reader, customScalarAdapters)
    }

    /**
     * Reads only __typename first. The loop ends at the end of the object, which is why each later
     * on call must rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no mode can be chosen, so the read stops here with an
      // IllegalStateException carrying this message.
      val typename = checkNotNull(__typename) { "__typename was not found" }
      // A __typename of NGPSignupCopyLinkMode fills only onNGPSignupCopyLinkMode; a mode type not
      // listed here leaves all six members null.
      return ModeFields(
        __typename = typename,
        onNGPSignupRegistrationMode = on(typename, "NGPSignupRegistrationMode", RegistrationModeAdapter, reader, customScalarAdapters),
        onNGPSignupOrderConfirmMode = on(typename, "NGPSignupOrderConfirmMode", OrderConfirmModeAdapter, reader, customScalarAdapters),
        onNGPSignupMembershipActiveMode = on(typename, "NGPSignupMembershipActiveMode", MembershipActiveModeAdapter, reader, customScalarAdapters),
        onNGPSignupReturningAccountMode = on(typename, "NGPSignupReturningAccountMode", ReturningAccountModeAdapter, reader, customScalarAdapters),
        onNGPSignupAccountConfirmMode = on(typename, "NGPSignupAccountConfirmMode", AccountConfirmModeAdapter, reader, customScalarAdapters),
        onNGPSignupCopyLinkMode = on(typename, "NGPSignupCopyLinkMode", CopyLinkModeAdapter, reader, customScalarAdapters),
      )
    }

    /**
     * Writes the chosen mode's keys flat after __typename, the way an inline fragment's fields sit
     * in the JSON object; null members write nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPSignupRegistrationMode?.let { RegistrationModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupOrderConfirmMode?.let { OrderConfirmModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupMembershipActiveMode?.let { MembershipActiveModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupReturningAccountMode?.let { ReturningAccountModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupAccountConfirmMode?.let { AccountConfirmModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupCopyLinkMode?.let { CopyLinkModeAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }
}
