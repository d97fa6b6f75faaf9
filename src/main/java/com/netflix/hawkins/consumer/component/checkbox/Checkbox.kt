package com.netflix.hawkins.consumer.component.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [HawkinsCheckbox] under the name the report sheet calls. */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    label: CheckboxLabel?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
): Unit = HawkinsCheckbox(checked, label, onCheckedChange, modifier, enabled = enabled)
