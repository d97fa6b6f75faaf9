package com.netflix.games.social.network

import com.netflix.games.NetflixResult

/**
 * Gives social operations one result shape: success wraps the returned id in
 * SocialOperationResult, error carries a code and optional message.
 */
class SystemMetrics {
    companion object {
        /**
         * Creates a [NetflixResult] with a single error.
         *
         * @param code the error code for the result.
         * @param message an optional error message for the result.
         */
        @JvmStatic
        fun error(code: Int, message: String?): NetflixResult<SocialOperationResult> =
            NetflixResult.withError(code, message)

        @JvmStatic
        fun failure(code: Int, message: String?): NetflixResult<SocialOperationResult> = error(code, message)

        /**
         * Creates a [NetflixResult] with data and no error code.
         *
         * @param data The data to store in the result.
         */
        @JvmStatic
        fun success(data: String): NetflixResult<SocialOperationResult> =
            NetflixResult.withData(SocialOperationResult(data))
    }

    object Errors {
        object ErrorCodes {
            @JvmField
            val CODE_LENGTH = 8

            /**
             * Keys run without gaps from 8000 to 8010; looking up any other code returns null.
             */
            val errorNames: Map<Int, String> = mapOf(
                8000 to "BRIDGE_INITIALIZATION_ERROR",
                8001 to "BRIDGE_UNRECOVERABLE_ERROR",
                8002 to "LOAD_VIEW_EXCEPTION",
                8003 to "LOAD_VIEW_TIMEOUT",
                8004 to "SETUP_ERROR_AUTO_LOGIN",
                8005 to "SETUP_ERROR_GENERIC",
                8006 to "SETUP_ERROR_NETWORK",
                8007 to "SETUP_ERROR_TIMEOUT",
                8008 to "WEBVIEW_CLIENT_HTTP_ERROR",
                8009 to "WEBVIEW_CLIENT_SSL_ERROR",
                8010 to "WEBVIEW_CLIENT_ERROR_RECEIVED",
            )
        }
    }
}
