package com.netflix.games.social.model

/**
 * The sections screen's name for what its pair sections (the block and report sheets) do when they
 * close: [com.netflix.games.social.config.SheetDismissConfig].
 */
typealias SectionOptions = com.netflix.games.social.config.SheetDismissConfig
