package com.netflix.hawkins.consumer.tokens.typography.styles

import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** Caption type style. */
object CaptionStyle : TokenTypographyValue { override val sizeSp = 12; override val weight = 400 }
