package com.netflix.hawkins.consumer.component.icon

/** The four sizes an icon is drawn in; each picks its own drawable of the icon. */
enum class HawkinsIconSize { Small, Standard, Large, Jumbo }
