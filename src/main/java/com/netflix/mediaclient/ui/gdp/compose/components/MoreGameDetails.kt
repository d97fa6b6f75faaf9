/*
 * Renders the game details section as a vertical list of rows, one for each field of
 * MoreGameDetailsData that has usable data, under a header and followed by a bottom spacer.
 * MoreGameDetails turns each field into a title and display value and passes them to DetailRow.
 * DetailRow picks ExpandableDetailRow when it gets a list of items and SimpleDetailRow when it
 * does not. Each expandable row keeps its own saveable open or closed flag, which toggleExpanded
 * flips on tap. That flag drives both the chevron icon and the animated item list.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.divider.Divider as HawkinsDivider
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.resolveColor
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.util.format.MessageFormatter
import com.netflix.nfgsdk.R
import java.util.Locale

@Composable
fun MoreGameDetails(
    data: MoreGameDetailsData,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HawkinsText(
            text = stringResource(R.string.extra_details_header),
            modifier = Modifier.padding(bottom = 8.dp),
            typography = HawkinsTokens.Typography.Header
        )

        // A null or empty genre produces no row, and the same null-or-empty check guards the
        // developer and version rows below.
        data.genre?.takeIf(String::isNotEmpty)?.also {
            DetailRow(
                title = stringResource(R.string.gdp_more_data_genre),
                value = it
            )
        }

        // The certification string gates the whole row, but the icon is looked up from
        // data.advisory, and the visible text comes from certificationDescription.
        data.certification?.takeIf(String::isNotEmpty)?.also {
            val context = LocalContext.current
            // Keyed on data.advisory, so the provider lookup and icon resolution rerun only when
            // the advisory changes, not on every recomposition.
            val icon = remember(data.advisory) {
                ContentAdvisoryProvider.getProvider(data.advisory.advisoryBoard)
                    .getRatingIconResource(context, data.advisory, true)
            }
            DetailRow(
                title = stringResource(R.string.gdp_more_data_age_rating),
                value = it,
                items = data.certificationDescriptions,
                contentDescription = data.certificationContentDescription,
                icon = icon,
                iconDescription = data.certificationDescription
            )
        }

        // A null list skips the block, and an empty list yields a null description, so no row is
        // drawn. One mode is shown as is. Two or more, such as ["Solo", "Co-op"], pass "Solo" as
        // first_item and 1 as the count to the gdp_modes_tile pattern.
        data.modes?.also { modes ->
            val modesDescription: String? = when {
                modes.isEmpty() -> null
                modes.size == 1 -> modes[0]
                else -> MessageFormatter.from(stringResource(R.string.gdp_modes_tile))
                    .arg("first_item", modes[0])
                    .count(modes.size - 1)
                    .format()
            }

            // Items are passed only for two or more modes, so a single mode gets a static row
            // instead of an expandable one that would repeat its value.
            val items = if (modes.size > 1) modes else null

            if (modesDescription != null) {
                DetailRow(
                    title = stringResource(R.string.gdp_more_data_modes),
                    value = modesDescription,
                    items = items
                )
            }
        }

        // The row appears only when the maximum converts to an Int greater than 1. A maximum of 1
        // or null shows nothing, while a maximum of 4 formats the min and 4 into the
        // gdp_number_of_players pattern.
        data.maxNumberOfPlayers?.toInt()?.takeIf { number ->
            number > 1
        }?.also {
            val playersDescription =
                MessageFormatter.from(stringResource(R.string.gdp_number_of_players))
                    .arg("min", data.minNumberOfPlayers)
                    .arg("max", it)
                    .format()

            DetailRow(
                title = stringResource(R.string.gdp_more_data_number_of_players),
                value = playersDescription
            )
        }

        data.connectivityRequirements?.takeIf(String::isNotEmpty)?.apply {
            // Strings longer than 15 characters move behind the label_details text in an
            // expandable row. A 5-character value like "Wi-Fi" is shown inline, while a
            // 20-character one becomes the single hidden item.
            if (length > 15) {
                DetailRow(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = stringResource(R.string.label_details),
                    items = listOf(this)
                )
            } else {
                DetailRow(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = this,
                )
            }
        }

        // Unlike connectivity, compatibility text always goes behind the label_details value in an
        // expandable row, whatever its length.
        data.compatibilityRequirements?.takeIf(String::isNotEmpty)?.also {
            DetailRow(
                title = stringResource(R.string.gdp_more_data_compatibility),
                value = stringResource(R.string.label_details),
                items = listOf(it)
            )
        }

        // Unlike modes, even a single language is passed as items, so the languages row is always
        // expandable once the list is non-empty.
        data.allLanguages?.takeIf(List<String>::isNotEmpty)?.also { languages ->
            val languagesDescription: String? = when {
                languages.size == 1 -> languages[0]
                else -> MessageFormatter.from(stringResource(R.string.values_list_summary))
                    .arg("first_item", languages[0])
                    .count(languages.size - 1)
                    .format()
            }

            // This guards against an empty first entry: a one-element list holding "" gives an
            // empty description and no row.
            languagesDescription?.takeIf(String::isNotEmpty)?.also {
                DetailRow(
                    title = stringResource(R.string.gdp_more_data_languages),
                    value = it,
                    items = data.allLanguages
                )
            }
        }

        // A null value skips the row, true shows label_yes, and false shows label_no.
        data.controllerSupport?.also {
            val value = when (it) {
                true -> stringResource(R.string.label_yes)
                else -> stringResource(R.string.label_no)
            }

            DetailRow(
                title = stringResource(R.string.gdp_more_data_controller_support),
                value = value
            )
        }

        data.developer?.takeIf(String::isNotEmpty)?.also {
            DetailRow(
                title = stringResource(R.string.gdp_more_data_developer),
                value = it
            )
        }

        data.version?.takeIf(String::isNotEmpty)?.also {
            DetailRow(
                title = stringResource(R.string.gdp_more_data_version),
                value = it
            )
        }

        // The year is formatted with the default locale's digits. Setting isLiveValue drops the
        // divider that every other row draws below itself.
        data.releaseYear?.also {
            DetailRow(
                title = stringResource(R.string.gdp_more_data_release_year),
                value = String.format(Locale.getDefault(), "%d", it.toInt()),
                isLiveValue = true
            )
        }

        // Bottom padding after the last row, which has no divider of its own.
        Spacer(modifier = Modifier.size(8.dp))
    }
}

// Rows with items can be expanded to list them; all other rows are static.
@Composable
private fun DetailRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    items: List<String>? = null,
    isLiveValue: Boolean = false,
    contentDescription: String? = null,
    icon: Int? = null,
    iconDescription: String? = null
) {
    // SimpleDetailRow has no items parameter, so a static row can never show a list. Any non-null
    // list, even an empty one, routes to the expandable variant.
    if (items != null) {
        ExpandableDetailRow(
            title = title,
            value = value,
            modifier = modifier,
            items = items,
            isLiveValue = isLiveValue,
            contentDescription = contentDescription,
            icon = icon,
            iconDescription = iconDescription
        )
    } else {
        SimpleDetailRow(
            title = title,
            value = value,
            modifier = modifier,
            isLiveValue = isLiveValue,
            contentDescription = contentDescription,
            icon = icon,
            iconDescription = iconDescription
        )
    }
}

@Composable
private fun ExpandableDetailRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    items: List<String>? = null,
    isLiveValue: Boolean = false,
    contentDescription: String? = null,
    icon: Int? = null,
    iconDescription: String? = null
) {
    // rememberSaveable keeps each row's open state across configuration changes. Every row starts
    // collapsed and has its own independent flag.
    val isSpacerVisible = rememberSaveable { mutableStateOf(false) }

    // While expanded the row shows the Collapse icon, and while collapsed the Expand icon. The
    // flag is read here, so toggling recomposes the chevron.
    val chevronIcon = (if (isSpacerVisible.value)
        HawkinsIcon.Collapse
    else
        HawkinsIcon.Expand).drawableRes()

    // The click target is the whole column, including the revealed items, so tapping the list
    // itself also collapses it.
    Column(
        modifier = modifier
            .clickable { toggleExpanded(isSpacerVisible) }
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HawkinsText(
                text = title,
                color = HawkinsTokens.Colors.Primary,
                typography = HawkinsTokens.Typography.Body,
                maxLines = 1
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                // When an icon is given, the value text is not shown. Only the image and, if
                // present, iconDescription appear, so a null iconDescription leaves just the
                // image.
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = contentDescription,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                    iconDescription?.let {
                        HawkinsText(
                            text = it,
                            color = HawkinsTokens.Colors.Secondary,
                            typography = HawkinsTokens.Typography.Body
                        )
                    }
                } else {
                    HawkinsText(
                        text = value,
                        color = HawkinsTokens.Colors.Secondary,
                        typography = HawkinsTokens.Typography.Body
                    )
                }

                Spacer(modifier = Modifier.size(4.dp))

                // The chevron reuses the row's contentDescription, so an icon row announces the
                // same description for both the rating image and the chevron.
                Icon(
                    painter = painterResource(chevronIcon),
                    contentDescription = contentDescription,
                    tint = resolveColor(HawkinsTokens.Colors.Primary)
                )
            }
        }

        // Fade and size change run together, each over 75 ms, both when opening and when closing.
        // The keyframes blocks define no frames, only the duration.
        AnimatedVisibility(
            visible = isSpacerVisible.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            enter = fadeIn(
                animationSpec = keyframes { durationMillis = 75 }
            ) + expandVertically(
                animationSpec = keyframes { durationMillis = 75 }
            ),
            exit = fadeOut(
                animationSpec = keyframes { durationMillis = 75 }
            ) + shrinkVertically(
                animationSpec = keyframes { durationMillis = 75 }
            )
        ) {
            Column {
                // The safe call covers the nullable parameter default. DetailRow itself only calls
                // this with a non-null list.
                items?.forEach {
                    HawkinsText(
                        text = it,
                        color = HawkinsTokens.Colors.Secondary,
                        typography = HawkinsTokens.Typography.Body
                    )
                }
            }
        }

        // No divider follows the row when isLiveValue is set.
        if (!isLiveValue) {
            // The divider sits inside the column, so it stays below the item list and moves down
            // as the list expands.
            HawkinsDivider()
        }
    }
}

@Composable
private fun SimpleDetailRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    isLiveValue: Boolean = false,
    contentDescription: String? = null,
    icon: Int? = null,
    iconDescription: String? = null
) {
    // Uses the same padding and spacing as the header of ExpandableDetailRow, so static and
    // expandable rows line up.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HawkinsText(
            text = title,
            color = HawkinsTokens.Colors.Primary,
            typography = HawkinsTokens.Typography.Body,
            maxLines = 1
        )

        // This inner row sets no vertical alignment, so the icon and its text align to the top,
        // unlike the centred expandable variant.
        Row {
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = contentDescription,
                    modifier = Modifier.padding(end = 4.dp)
                )
                iconDescription?.let {
                    HawkinsText(
                        text = it,
                        color = HawkinsTokens.Colors.Secondary,
                        typography = HawkinsTokens.Typography.Body
                    )
                }
            } else {
                HawkinsText(
                    text = value,
                    color = HawkinsTokens.Colors.Secondary,
                    typography = HawkinsTokens.Typography.Body
                )
            }
        }
    }

    // No divider follows the row when isLiveValue is set.
    if (!isLiveValue) {
        // The divider is emitted beside the Row rather than inside a wrapper, so it lands directly
        // in the caller's Column below the row.
        HawkinsDivider()
    }
}

/**
 * Writing the inverted value to the shared state triggers recomposition of the owning row. That
 * updates the chevron and starts the enter or exit animation of the items.
 */
private fun toggleExpanded(isSpacerVisible: MutableState<Boolean>) {
    isSpacerVisible.value = !isSpacerVisible.value
}
