package com.netflix.hawkins.consumer.component.divider

/** Direction of a divider line. */
enum class Orientation { Horizontal, Vertical }

/** Contrast of a divider line against its background. */
enum class Emphasis { High, Low }
