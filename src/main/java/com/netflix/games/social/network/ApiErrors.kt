/*
 * Numbers the web view's errors from 8000 to 8010 and can map each number back to its constant
 * name.
 */
package com.netflix.games.social.network

/** The social web view's error codes, logged by name. */
object ApiErrors {
    enum class Code(val code: Int) {
        INITIALIZATION_ERROR(8000),
        UNRECOVERABLE_ERROR(8001),
        FAILED_TO_LOAD(8002),
        DID_NOT_RECEIVE_URL_LOADED(8003),
        MISSING_AUTO_LOGIN_TOKEN(8004),
        DID_NOT_RECEIVE_WEB_BRIDGE_READY(8005),
        NO_NETWORK(8006),
        TIMED_OUT(8007),
        HTTP_ERROR(8008),
        SSL_ERROR(8009),
        RECEIVED_ERROR(8010),
        ;

        object Registry {
            /**
             * Example: 8006 maps to NO_NETWORK; if two entries shared a code, associate would keep
             * the later name.
             */
            fun namesByCode(): Map<Int, String> = entries.associate { it.code to it.name }
        }
    }
}
