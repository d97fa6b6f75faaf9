package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties

/**
 * Properties of a button sized by its container ([containerSizing]) and as wide in portrait as
 * its container allows ([removeMaxWidthInPortraitMode]): the caller's modifier sizes it, so both
 * give the plain properties.
 */
internal fun ActionButtonProperties(containerSizing: Boolean, removeMaxWidthInPortraitMode: Boolean): ActionButtonProperties =
    ActionButtonProperties()
