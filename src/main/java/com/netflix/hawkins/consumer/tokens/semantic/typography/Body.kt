/*
 * Fixes body type styles as constant size and weight pairs, both at weight 400.
 */
package com.netflix.hawkins.consumer.tokens.semantic.typography

import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** Body type styles by their semantic names. */
object Body : TokenTypographyValue { override val sizeSp = 16; override val weight = 400 }
/**
 * Two sp smaller than Body.
 */
object BodySmall : TokenTypographyValue { override val sizeSp = 14; override val weight = 400 }
