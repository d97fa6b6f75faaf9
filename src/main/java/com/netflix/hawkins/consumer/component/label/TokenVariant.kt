package com.netflix.hawkins.consumer.component.label

/** Colour variant of a label or link. */
enum class TokenVariant { Primary, Secondary }
