/*
 * Keeps one process-wide language value in a single shared instance.
 */
package com.netflix.mediaclient.service.user

import android.content.Context

/** The language of the current profile, which the SDK's screens and requests use. */
class LanguageManager private constructor() {
    /**
     * Null until setLanguage is called.
     */
    var language: String? = null
        private set

    fun setLanguage(language: String?) {
        this.language = language
    }

    companion object {
        private val instance = LanguageManager()

        /**
         * Gives the same instance whatever context is passed.
         */
        @JvmStatic
        fun getInstance(context: Context): LanguageManager = instance
    }
}
