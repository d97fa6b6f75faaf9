/*
 * Defines shared NetflixStatus constants, each wrapping one StatusCode and created once when the
 * class initializes. A name assigned from another constant is that same object. Two separate new
 * calls with the same code give two objects, so an identity check tells them apart even though
 * their codes match.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The shared status constants. Callers compare them by identity, so each name below is one object;
 * names in a second spelling refer to the same object as the first.
 */
public final class CommonStatus {
    /**
     * The private constructor stops any instance from being made, so only the static fields can be
     * used.
     */
    private CommonStatus() {
    }

    public static final NetflixStatus OK = new NetflixStatus(StatusCode.OK);
    /**
     * An alias must sit below its source, because Java rejects a forward reference by simple name
     * in a static initializer.
     */
    public static final NetflixStatus Ok = OK;

    public static final NetflixStatus UNKNOWN = new NetflixStatus(StatusCode.UNKNOWN);
    public static final NetflixStatus UNKNOWN_ERROR = UNKNOWN;
    /**
     * FAILURE wraps the same code as UNKNOWN but is a different object: FAILURE == UNKNOWN is
     * false, while ERROR == Failure is true.
     */
    public static final NetflixStatus FAILURE = new NetflixStatus(StatusCode.UNKNOWN);
    public static final NetflixStatus Failure = FAILURE;
    public static final NetflixStatus GENERIC_FAILURE = FAILURE;
    public static final NetflixStatus ERROR = FAILURE;
    public static final NetflixStatus INTERNAL_ERROR = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final NetflixStatus INVALID_PARAMETER = new NetflixStatus(StatusCode.ERROR_VALIDATION);

    /**
     * Same code as INTERNAL_ERROR, as are the two MSL failures below, yet each is its own object.
     */
    public static final NetflixStatus AGENT_INIT_FAILED = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final NetflixStatus SDK_INIT_FAILED = new NetflixStatus(StatusCode.INIT_SERVICE_TIMEOUT);
    public static final NetflixStatus NOT_INITIALIZED = new NetflixStatus(StatusCode.ERROR_PLATFORM_NOT_INITIALIZED);
    public static final NetflixStatus NOT_READY = new NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    public static final NetflixStatus NOT_LOGGED_IN = new NetflixStatus(StatusCode.ERROR_USER_PROFILE_NOT_SELECTED);

    /**
     * NETWORK_ERROR and NO_NETWORK carry different codes; NetworkError and NoConnectionError each
     * alias the constant just above them.
     */
    public static final NetflixStatus NETWORK_ERROR = new NetflixStatus(StatusCode.NETWORK_ERROR);
    public static final NetflixStatus NetworkError = NETWORK_ERROR;
    public static final NetflixStatus NO_NETWORK = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    public static final NetflixStatus NoConnectionError = NO_NETWORK;
    public static final NetflixStatus SERVER_ERROR = new NetflixStatus(StatusCode.SERVER_ERROR);
    /**
     * THROTTLING shares SERVER_ERROR's code, so only identity tells them apart.
     */
    public static final NetflixStatus THROTTLING = new NetflixStatus(StatusCode.SERVER_ERROR);

    public static final NetflixStatus INVALID_RESPONSE = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    /**
     * INCOMPLETE_RESPONSE is INVALID_RESPONSE itself, while the three constants after it are
     * separate objects with the same parse-error code.
     */
    public static final NetflixStatus INCOMPLETE_RESPONSE = INVALID_RESPONSE;
    public static final NetflixStatus MISSING_DATA = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    public static final NetflixStatus MISSING_FIELDS = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    public static final NetflixStatus ACCOUNT_DATA_MISSING = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);

    public static final NetflixStatus BLACKLISTED_DEVICE = new NetflixStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    public static final NetflixStatus MSL_CLIENT_READ_FAILED = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final NetflixStatus MSL_DATA_FAILED = new NetflixStatus(StatusCode.INTERNAL_ERROR);

    public static final NetflixStatus LOGIN_FAILED = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final NetflixStatus INCORRECT_PASSWORD = new NetflixStatus(StatusCode.ERROR_INCORRECT_PASSWORD);
    public static final NetflixStatus INCORRECT_PHONE_NUMBER = new NetflixStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final NetflixStatus UNRECOGNIZED_EMAIL = new NetflixStatus(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    /**
     * INCORRECT_USER_LOGIN_ID is UNRECOGNIZED_EMAIL itself.
     */
    public static final NetflixStatus INCORRECT_USER_LOGIN_ID = UNRECOGNIZED_EMAIL;
    public static final NetflixStatus ACCOUNT_PASSWORD_NOT_SET = new NetflixStatus(StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET);
    public static final NetflixStatus APP_UPDATE_REQUIRED = new NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    public static final NetflixStatus INELIGIBLE = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final NetflixStatus INACTIVE_SUBSCRIPTION = new NetflixStatus(StatusCode.NGP_ACCESS_NEEDS_SIGNUP);
    /**
     * Same code as INACTIVE_SUBSCRIPTION, but a separate object.
     */
    public static final NetflixStatus SIGNUP_REQUIRED = new NetflixStatus(StatusCode.NGP_ACCESS_NEEDS_SIGNUP);
    public static final NetflixStatus LOGIN_CONFIG_BAD_RESPONSE = new NetflixStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE);
    public static final NetflixStatus LOGOUT_FAILURE = new NetflixStatus(StatusCode.MSL_LOGOUT_FAILED);

    public static final NetflixStatus GUEST_ACCOUNT_MISSING_DATA = new NetflixStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE);
    /**
     * Same code as GUEST_ACCOUNT_MISSING_DATA, but a separate object.
     */
    public static final NetflixStatus GUEST_ACCOUNT_NOT_CREATED = new NetflixStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE);
    public static final NetflixStatus SIGNUP_BAD_RESPONSE = new NetflixStatus(StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE);
    public static final NetflixStatus REGISTRATION_SUBMIT_MISSING_DATA = new NetflixStatus(StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE);
    public static final NetflixStatus NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE = new NetflixStatus(StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE);
    /**
     * These two share RESPONSE_PARSE_ERROR with the parse-error constants above but match none of
     * them by identity.
     */
    public static final NetflixStatus ACCOUNT_UPGRADE_MISSING_CONFIG = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    public static final NetflixStatus ACCOUNT_UPGRADE_MISSING_DATA = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);

    /**
     * The register and revoke failures carry distinct push codes.
     */
    public static final NetflixStatus PUSH_REGISTER_FAILURE = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final NetflixStatus PUSH_REVOKE_FAILURE = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);
}
