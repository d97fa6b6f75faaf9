package com.netflix.hawkins.consumer.component.progress

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Colour of a progress indicator: the brand colour or the standard content colour. */
enum class ProgressIndicatorVariant { Brand, Standard }

/** Diameter of a progress indicator when its modifier sets no size. */
enum class ProgressIndicatorSize(val diameter: Dp) { Small(16.dp), Standard(24.dp), Large(40.dp) }

/** The social search field's name for a progress indicator's variant. */
typealias ProgressIndicatorType = ProgressIndicatorVariant
