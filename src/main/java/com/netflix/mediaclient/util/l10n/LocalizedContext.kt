package com.netflix.mediaclient.util.l10n

/** [LocalizationUtils] under the name the achievement popup calls it. */
typealias LocalizedContext = LocalizationUtils
