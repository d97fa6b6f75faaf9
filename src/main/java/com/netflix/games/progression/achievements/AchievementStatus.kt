/*
 * Maps each outcome of an achievements call to the integer the game sees. The first five reuse the
 * SDK's StatusCode values, so their numbers follow StatusCode.
 */
package com.netflix.games.progression.achievements

import com.netflix.mediaclient.StatusCode

/**
 * Status of an achievements call; a non-OK status reaches the game as its [errorCode].
 * Codes shared with the SDK's [StatusCode] take its values; the achievement-specific codes are
 * not named anywhere and are numbered here in their own group.
 */
enum class AchievementStatus(val errorCode: Int) {
    OK(StatusCode.OK.value),
    ERROR_PLATFORM_NOT_INITIALIZED(StatusCode.ERROR_PLATFORM_NOT_INITIALIZED.value),
    ERROR_USER_PROFILE_NOT_SELECTED(StatusCode.ERROR_USER_PROFILE_NOT_SELECTED.value),
    /**
     * These names put ERROR first, while StatusCode names them NETWORK_ERROR and INTERNAL_ERROR.
     */
    ERROR_NETWORK(StatusCode.NETWORK_ERROR.value),
    ERROR_INTERNAL(StatusCode.INTERNAL_ERROR.value),
    ERROR_UNAVAILABLE(-2000),
    ERROR_UNKNOWN_ACHIEVEMENT(-2001),
    ERROR_ARCHIVED_ACHIEVEMENT(-2002)
}
