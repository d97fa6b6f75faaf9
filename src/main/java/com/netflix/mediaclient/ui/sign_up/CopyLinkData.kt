/*
 * Turns the server's copy-link sign-up mode into screen texts in two steps. toData flattens the
 * GraphQL fragment into CopyLinkData, pulling out each localized value and keeping nulls.
 * toUiModel then pairs every text with an app string resource in a FallbackString. The fallback is
 * resolved only inside composition through FallbackString.resolve, so the model holds no Context
 * and can be built outside the UI.
 */
package com.netflix.mediaclient.ui.sign_up

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1 as AcquisitionIcon
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** The copy-link step of a sign-up flow, as the server sent it (each text may be missing). */
data class CopyLinkData(
    val title: String?,
    val description: String?,
    val features: List<Pair<AcquisitionIcon?, String?>>,
    val copyLinkInstruction: String?,
    val copyLink: String?,
    val doItLater: String?,
    val signOut: String?,
)

/** A text from the server, or the app's own text where the server sent none. */
data class FallbackString(val value: String?, @StringRes val fallback: Int) {
    /**
     * Needs composition because stringResource reads the current resources; any non-null server
     * value is used in place of the fallback.
     */
    @Composable
    fun resolve(): String = value ?: stringResource(fallback)
}

/** What the copy-link screen shows. */
data class CopyLinkUiModel(
    val title: FallbackString,
    val description: FallbackString,
    val features: ImmutableList<Pair<HawkinsIcon, FallbackString>>,
    val copyLinkInstruction: FallbackString,
    val copyLink: FallbackString,
    val doItLater: FallbackString,
    val signOut: FallbackString,
)

/**
 * A null mode yields null rather than an empty CopyLinkData, and toUiModel turns that into all
 * fallbacks and no features. A missing planFeatures list becomes an empty one. Each feature keeps
 * its icon and text even when either is null. The server's deferCopyLink text feeds doItLater.
 */
fun ModeFields.OnNGPSignupCopyLinkMode?.toData(): CopyLinkData? = this?.let { mode ->
    CopyLinkData(
        title = mode.title?.locValue?.value,
        description = mode.description?.locValue?.value,
        features = mode.planFeatures.orEmpty().map { it.icon to it.description?.locValue?.value },
        copyLinkInstruction = mode.copyLinkInstruction?.locValue?.value,
        copyLink = mode.copyLink?.locValue?.value,
        doItLater = mode.deferCopyLink?.locValue?.value,
        signOut = mode.signOut?.locValue?.value,
    )
}

/** The screen's texts: the server's where it sent them, else the app's; no plan features without the server's. */
fun CopyLinkData?.toUiModel(): CopyLinkUiModel = CopyLinkUiModel(
    title = FallbackString(this?.title, R.string.sign_up_copy_url_title),
    description = FallbackString(this?.description, R.string.sign_up_copy_url_description),
    features = this?.features?.map { (icon, text) ->
        icon.toHawkinsIcon() to FallbackString(text, R.string.sign_up_copy_url_feature)
    }?.toImmutableList() ?: persistentListOf(),
    copyLinkInstruction = FallbackString(this?.copyLinkInstruction, R.string.sign_up_copy_url_instruction),
    copyLink = FallbackString(this?.copyLink, R.string.sign_up_copy_url_copy_link),
    doItLater = FallbackString(this?.doItLater, R.string.sign_up_copy_url_do_it_later),
    signOut = FallbackString(this?.signOut, R.string.sign_up_copy_url_sign_out),
)

/**
 * Maps the server's icon enum to design-system icons. Null and every value not listed fall to
 * Default, so an unrecognised icon still draws something and never fails the mapping.
 */
private fun AcquisitionIcon?.toHawkinsIcon(): HawkinsIcon = when (this) {
    AcquisitionIcon.JOYSTICK -> HawkinsIcon.Achievements
    AcquisitionIcon.PLAY -> HawkinsIcon.TrailerPlay
    AcquisitionIcon.CREDIT_CARD -> HawkinsIcon.Account
    AcquisitionIcon.CIRCLE_SLASH -> HawkinsIcon.Block
    else -> HawkinsIcon.Default
}
