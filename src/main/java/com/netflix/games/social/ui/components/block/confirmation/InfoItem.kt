package com.netflix.games.social.ui.components.block.confirmation

import androidx.annotation.StringRes
import com.netflix.hawkins.consumer.component.icon.EducationIcon

/** One explanation of the block sheet: its picture and its words. */
data class InfoItem(val icon: EducationIcon, @StringRes val textRes: Int)
