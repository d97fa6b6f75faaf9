package com.netflix.hawkins.consumer.component.progress

/** Colour of a progress indicator: the brand colour or the standard content colour. */
enum class ProgressIndicatorVariant { Brand, Standard }
