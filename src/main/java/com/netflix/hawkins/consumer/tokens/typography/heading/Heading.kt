/*
 * Fixes six heading styles, all at weight 700, with sizes falling from 28 sp at level 1 to 14 sp
 * at level 6.
 */
package com.netflix.hawkins.consumer.tokens.typography.heading

import com.netflix.hawkins.consumer.tokens.TokenTypographyValue

/** Markdown heading type styles, level 1 (largest) to 6. */
object Heading1 : TokenTypographyValue { override val sizeSp = 28; override val weight = 700 }
object Heading2 : TokenTypographyValue { override val sizeSp = 24; override val weight = 700 }
/**
 * Same size and weight as theme Typography.Title and TypographyToken.Heading.
 */
object Heading3 : TokenTypographyValue { override val sizeSp = 20; override val weight = 700 }
object Heading4 : TokenTypographyValue { override val sizeSp = 18; override val weight = 700 }
/**
 * Same 16 sp as Body; only the weight sets it apart.
 */
object Heading5 : TokenTypographyValue { override val sizeSp = 16; override val weight = 700 }
object Heading6 : TokenTypographyValue { override val sizeSp = 14; override val weight = 700 }
