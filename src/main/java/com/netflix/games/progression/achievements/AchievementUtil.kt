/*
 * Static helpers for achievements: a feature flag read from the platform's GameFeaturesAgent,
 * parsing of RFC 3339 UTC timestamps into epoch milliseconds with error reporting, and small time,
 * id and threshold checks. All state is in the companion object, and the one shared
 * SimpleDateFormat is set to UTC before every parse.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.logging.AchievementLogger as ErrorReporter
import com.netflix.games.progression.achievements.AchievementStatus as ResponseStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class AchievementUtil {
    companion object {

        private val rfc3339Format: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

        /**
         * Returns false unless the platform, an agent registered under that name that is a
         * GameFeaturesAgent, and its snapshot all exist. The debug log is written only when an
         * agent is found.
         */
        private fun isFeatureEnabled(): Boolean {
            var enabled = false
            val agent = NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry?.findAgent(
                "GameFeaturesAgent"
            )
            if (agent != null) {
                val feature = (agent as? GameFeaturesAgent)?.snapshot
                if (feature != null) {
                    enabled = feature.isEnabled
                }
                Log.d(
                    "nf_achievementUtil",
                    "isFeatureEnabled $enabled"
                )
            }
            return enabled
        }

        /**
         * The value is not cached, so each read repeats the agent lookup.
         */
        val featureEnabled: Boolean
            get() = isFeatureEnabled()

        /**
         * The pattern needs exactly three fractional digits and a literal Z. For example,
         * "2023-01-01T00:00:00.000Z" gives 1672531200000, while "2023-01-01T00:00:00Z" throws and
         * is reported as ERROR_INTERNAL with code 0 before the fallback is returned.
         */
        fun convertRfc3339ToUnixTime(
            value: String,
            actionType: AchievementActionType,
            id: String,
            errorReporter: ErrorReporter
        ): Long {
            rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                rfc3339Format.parse(value).time
            } catch (e: Exception) {
                Log.e("nf_achievementUtil", "convertRfc3339ToUnixTime exception $value", e)
                errorReporter.logError(ResponseStatus.ERROR_INTERNAL, actionType, 0, id, e, null)
                // fixed fallback timestamp returned when the date can't be parsed
                1689231600L
            }
        }

        fun now() = com.netflix.games.internal.Clock.now()
        fun generateId() = UUID.randomUUID().toString()
        fun toDate(timestamp: Long) = Date(timestamp)
        /**
         * The check is inclusive: a milestone of 10 passes and 9 does not.
         */
        fun meetsThreshold(milestone: Int) = milestone >= 10
        /**
         * A null timestamp never expires. Otherwise the age is measured against now(), so an age
         * of exactly 259200000 counts as expired.
         */
        fun isExpired(timestamp: Long?): Boolean {
            if (timestamp == null) {
                return false
            }
            // three days in milliseconds
            return now() - timestamp >= 259200000L
        }
    }
}
