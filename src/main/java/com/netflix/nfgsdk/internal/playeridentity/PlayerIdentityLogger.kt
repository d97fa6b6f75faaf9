/*
 * Turns outcomes for player identity, preferred language, current profile and legacy tokens into
 * client logging events and passes them to the injected ClLogger. Every method builds exactly one
 * event and calls logger.log once. Each event gets the game SDK type from NetflixPlatformProvider
 * and a trailing null. The methods ending in End take the event's error code and text from
 * result.error through ErrorMapper, so success and failure go through the same call. Only
 * logGetPlayerIdentitiesResponse does more than copy its arguments: it converts numeric error
 * codes into per-player and service status values.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetEnd
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.util.SlotHelpers as ErrorMapper

class PlayerIdentityLogger(
    private val logger: ClLogger
) {
    fun logPreferredLanguageSet(
        profileId: String,
        language: String,
        requestId: String?
    ) {
        logger.log(
            PreferredLanguageSet(
                profileId,
                language,
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Error code and text come from ErrorMapper applied to result.error. profileId, language,
     * requestId, isAuthenticated and endTime are recorded as given.
     */
    fun logPreferredLanguageSetEnd(
        profileId: String,
        language: String,
        requestId: String?,
        isAuthenticated: Boolean,
        result: NetflixResult<String>,
        endTime: Long
    ) {
        logger.log(
            PreferredLanguageSetEnd(
                profileId,
                null,
                isAuthenticated,
                1L,
                ErrorMapper.errorCode(result.error),
                ErrorMapper.errorString(result.error),
                endTime,
                language,
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The id list is copied into an array for the event, and an empty list logs an empty array.
     */
    fun logGetPlayerIdentitiesRequest(
        profileIds: List<String>,
        requestId: String?
    ) {
        logger.log(
            GetPlayerIdentitiesRequest(
                profileIds.toTypedArray(),
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The error fields come from result.error through ErrorMapper, as in the other end events.
     * endTimeMillis is recorded unchanged.
     */
    fun logLegacyNetflixAccessTokenGetEnd(
        currentProfileId: String,
        preferredLanguage: String?,
        endTimeMillis: Long,
        result: NetflixResult<String>
    ) {
        logger.log(
            LegacyNetflixAccessTokenGetEnd(
                null,
                true,
                1L,
                ErrorMapper.errorCode(result.error),
                ErrorMapper.errorString(result.error),
                endTimeMillis,
                currentProfileId,
                preferredLanguage,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Classed as an identity error. errorCode goes into the code slot of ErrorDetails and
     * errorMessage, which may be null, into its message slot.
     */
    fun logErrorOccurred(
        errorCode: String,
        errorMessage: String?,
        requestId: String?
    ) {
        logger.log(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    errorMessage,
                    errorCode,
                    false,
                    null,
                    null
                ),
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * A null profileId is logged as it is.
     */
    fun logGamerProfileIdAccess(profileId: String?) {
        logger.log(
            GamerProfileIdAccess(
                null,
                profileId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    fun logPreferredLanguageResetCached(
        profileId: String,
        requestId: String?
    ) {
        logger.log(
            PreferredLanguageResetCached(
                profileId,
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Uses the same error mapping as logPreferredLanguageSetEnd, but this event's constructor
     * takes profileId after endTime rather than first.
     */
    fun logPreferredLanguageResetEnd(
        profileId: String,
        requestId: String?,
        isAuthenticated: Boolean,
        endTime: Long,
        result: NetflixResult<String>
    ) {
        logger.log(
            PreferredLanguageResetEnd(
                null,
                isAuthenticated,
                1L,
                ErrorMapper.errorCode(result.error),
                ErrorMapper.errorString(result.error),
                endTime,
                profileId,
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    fun logLegacyNetflixAccessTokenGet(profileId: String, preferredLanguage: String?) {
        logger.log(
            LegacyNetflixAccessTokenGet(
                profileId,
                preferredLanguage,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Unlike logErrorOccurred, this is classed as a profile error. The message is looked up from
     * error.code, and the code itself is stored as text: code -7 gives the string "-7" plus
     * whatever ErrorCodes.getErrorString returns for -7.
     */
    fun logCurrentProfileGetError(
        profileId: String,
        requestId: String?,
        error: com.netflix.games.Error
    ) {
        logger.log(
            CurrentProfileGetError(
                1L,
                null,
                null,
                ErrorType.profile,
                profileId,
                ErrorDetails(
                    ErrorCodes.getErrorString(error.code),
                    "${error.code}",
                    false,
                    null,
                    null
                ),
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    fun logGetPlayerIdentitiesResponse(
        result: NetflixResult<Map<String, ProfileResult>>,
        requestId: String?
    ) {
        // Each map value becomes one PlayerIdentityResult, in the map's iteration order, and the
        // keys are dropped. Per player, error code -2002 maps to notFound and -2003 to
        // unavailable, while any other code or no error maps to ok. Null data gives an empty
        // array.
        val identities = result.data?.values?.map { identity ->
            PlayerIdentityResult(
                identity.profile?.let {
                    // A player without a profile still gets a status, but its identity is null.
                    PlayerIdentity(it.playerId)
                },
                when (identity.error?.code) {
                    -2002 -> PlayerStatus.notFound
                    -2003 -> PlayerStatus.unavailable
                    else -> PlayerStatus.ok
                }
            )
        }?.toTypedArray() ?: arrayOf()

        // The listed codes are tested before the null check, and both -1 and any unlisted code map
        // to errorUnknown. For example, error -2001 with data holding two profiles, one failing
        // with -2002, logs errorLimitExceeded and two identities, one of them notFound.
        val serviceStatus = when {
            result.error?.code == -1 -> {
                PlayerIdentityServiceStatus.errorUnknown
            }
            result.error?.code == -2001 -> {
                PlayerIdentityServiceStatus.errorLimitExceeded
            }
            result.error?.code == -7 -> {
                PlayerIdentityServiceStatus.errorNetwork
            }
            result.error?.code == -2 -> {
                PlayerIdentityServiceStatus.errorPlatformNotInitialized
            }
            result.error == null -> {
                PlayerIdentityServiceStatus.ok
            }
            else -> {
                PlayerIdentityServiceStatus.errorUnknown
            }
        }

        // The service status and the per-player results go into one event, so the overall failure
        // and each player's status are logged together.
        logger.log(
            GetPlayerIdentitiesResponse(
                serviceStatus,
                identities,
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Records only the profile and request id. The outcome is logged separately, through
     * logPreferredLanguageResetEnd.
     */
    fun logPreferredLanguageReset(
        profileId: String,
        requestId: String?
    ) {
        logger.log(
            PreferredLanguageReset(
                profileId,
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Takes the same arguments as logPreferredLanguageSet but builds a PreferredLanguageSetCached
     * event instead.
     */
    fun logPreferredLanguageSetCached(
        profileId: String,
        language: String,
        requestId: String?
    ) {
        logger.log(
            PreferredLanguageSetCached(
                profileId,
                language,
                requestId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
