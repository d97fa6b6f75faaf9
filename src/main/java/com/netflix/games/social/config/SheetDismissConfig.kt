package com.netflix.games.social.config

import com.netflix.games.social.SocialContext

/** The block sheet's name for what the panel's opener tells it ([SocialContext.Params]). */
typealias SheetDismissConfig = SocialContext.Params

/** The report sheet's name for [SocialContext.Params]. */
typealias ReportSheetConfig = SocialContext.Params
