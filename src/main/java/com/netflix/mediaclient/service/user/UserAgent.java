/*
 * Declares the contract of the user's agent. Listeners registered here receive UserStatusListener
 * callbacks, and getters report the current state, profile, account and language. The
 * configuration and sign-up calls return nothing: each answers later through the success or
 * failure method of its nested callback interface. The nested final classes are immutable holders
 * for a call's status plus whatever data it produced, and the enums name the user's state and a
 * logout's cause.
 */
package com.netflix.mediaclient.service.user;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient;
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation;
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields;

/**
 * The agent of the signed-in user: its state, profiles and sign-in/out. Declared in Java so that
 * Kotlin callers may use both the property form ({@code userAgent.currentProfileGuid}) and the
 * getter form; the suspending members come from {@link SuspendingUserAgent}.
 */
public interface UserAgent extends SuspendingUserAgent {

    /**
     * Listeners receive the UserStatusListener callbacks; every callback has an empty default, so
     * a listener overrides only the events it needs.
     */
    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    UserState getUserState();

    @Nullable
    UserType getUserType();

    @Nullable
    UserProfile getCurrentProfile();

    @Nullable
    String getCurrentProfileGuid();

    /**
     * Nullable, so callers must handle the case where no profile list is held, not just an empty
     * array.
     */
    @Nullable
    UserProfile[] getAllProfiles();

    boolean isUserLoggedIn();

    boolean isNonMember();

    boolean isCurrentProfileActivated();

    @Nullable
    String getCurrentPlayerId();

    String getAccountGuid();

    void storeGuestAuthCode(String guestAuthCode);

    boolean isProfileReadyToUse();

    @Nullable
    GuestAccountData getGuestAccountData();

    String getCurrentAppLanguage();

    void onGamerAccessTokenRenewed(@Nullable String gamerAccessToken);

    boolean oneTimeDeleteUserData();

    void requestMslLogout();

    void setPreferredLanguage(String language);

    boolean shouldShowProfileGateOrMenu();

    @Nullable
    Object acknowledgeModerationWarningForCurrentProfile(String warningId);

    GraphQLClient getGraphQLClient();

    /** The current profile's credential registry. */
    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    /** A registry for the profile, or null when MSL holds no credentials for it. */
    @Nullable
    MSLUserCredentialRegistry getMSLUserCredentialRegistry(@Nullable String profileId);

    /** Hands the sign-in configuration (cached for two hours) to the callback. */
    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    /**
     * Works like the login configuration call: the mutation's data goes to the success method, and
     * only a Status goes to the fail method.
     */
    void getNgpRegistrationConfiguration(NgpRegistrationConfigCallback callback);

    /**
     * Same two-way answer as the registration configuration: data on success, a Status on failure.
     */
    void getNgpAccountUpgradeConfiguration(NgpAccountUpgradeConfigCallback callback);

    /** The sign-up flow's steps; each hands the flow's next state to the callback. */
    void signupAccountConfirm(String flowId, NGPSignupAccountConfirmInputFields fields, NgpSignupStepCallback callback);

    /**
     * Takes no flow id or fields, unlike the steps that continue an existing flow; only the
     * callback is passed.
     */
    void signupCreateGuestAccount(NgpSignupStepCallback callback);

    void signupGuest2RegisteredGuest(String flowId, NGPSignupRegistrationInputFields fields, NgpSignupStepCallback callback);

    void signupNavigateBack(String flowId, String mode, NgpSignupStepCallback callback);

    void signupRegisteredGuest2Member(NgpSignupStepCallback callback);

    void signupRegistrationSubmit(String flowId, NGPSignupRegistrationInputFields fields, NgpSignupStepCallback callback);

    void signupReturningAccountContinue(String flowId, NgpSignupStepCallback callback);

    /** Told the outcome of one sign-up step. */
    interface NgpSignupStepCallback {
        void onSuccess(SignupFlowState flowState);

        /**
         * A failed step may still bring the flow's state, or null when none came back, so callers
         * must check it before use.
         */
        void onFailure(Status status, @Nullable SignupFlowState flowState);
    }

    interface NgpLoginConfigCallback {
        /**
         * Each configuration callback pairs a success method that takes the operation's data with
         * a fail method that takes only a Status.
         */
        void onLoginConfigSuccess(NgpLoginConfigurationQuery.Data loginConfig);

        void onLoginConfigFail(Status status);
    }

    interface NgpRegistrationConfigCallback {
        void onRegistrationConfigSuccess(NgpRegistrationConfigurationMutation.Data registrationConfig);

        void onRegistrationConfigFail(Status status);
    }

    interface NgpAccountUpgradeConfigCallback {
        void onAccountUpgradeConfigSuccess(NgpAccountUpgradeMutation.Data accountUpgradeConfig);

        void onAccountUpgradeConfigFail(Status status);
    }

    /**
     * The result of a sign-in: its status and, once signed in, the account's guid and profile name;
     * when the server asks for a sign-up first, the sign-up flow's state.
     */
    final class LoginResult {
        /**
         * The status is always passed in; the guid, profile name and flow state may each be null,
         * depending on how the sign-in ended.
         */
        private final Status status;
        @Nullable
        private final String userGuid;
        @Nullable
        private final String profileName;
        @Nullable
        private final SignupFlowState flowState;

        /**
         * Stores the values as given, without checks; the fields are final and there are no
         * setters, so a result never changes once built.
         */
        public LoginResult(Status status, @Nullable String userGuid, @Nullable String profileName,
                           @Nullable SignupFlowState flowState) {
            this.status = status;
            this.userGuid = userGuid;
            this.profileName = profileName;
            this.flowState = flowState;
        }

        public Status getStatus() {
            return status;
        }

        @Nullable
        public String getUserGuid() {
            return userGuid;
        }

        @Nullable
        public String getProfileName() {
            return profileName;
        }

        @Nullable
        public SignupFlowState getFlowState() {
            return flowState;
        }

        @Override
        public String toString() {
            // String concatenation prints absent fields as "null", e.g. LoginResult(status=...,
            // userGuid=null, profileName=null, flowState=...).
            return "LoginResult(status=" + status + ", userGuid=" + userGuid + ", profileName=" + profileName
                    + ", flowState=" + flowState + ")";
        }
    }

    /** Where the user stands; see UserManager's userState for how it is derived. */
    enum UserState {
        NotSignedIn,
        SignedIn,
        SignedInAwaitTos,
        SignedInAwaitFinishSignup,
        SignedInForceSelectProfile
    }

    /** Why a user was signed out; the log value names it in diagnostics and CL events. */
    enum LogoutReason {
        /**
         * Every log value except UserInitiated differs from the constant's name (MSL logs as
         * "msl", SharedLogout as "sharedLogout"). Code that writes or matches logged reasons must
         * therefore use getLogValue, not name().
         */
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("ngpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("ngpAccessDeniedLogoutSuggested"),
        MSL("msl"),
        SharedLogout("sharedLogout");

        /**
         * Set once by the constructor for each constant and never changed.
         */
        private final String logValue;

        LogoutReason(String logValue) {
            this.logValue = logValue;
        }

        public String getLogValue() {
            return logValue;
        }
    }

    /** The result of an account refresh: its status and, on success, the account data. */
    final class AccountRefreshResult {
        /**
         * Uses a bare StatusCode rather than a Status, unlike the other two result holders.
         */
        private final StatusCode statusCode;
        @Nullable
        private final AccountData accountData;

        /**
         * No checks: a caller can build a result with an OK code and null data, or a failing code
         * with data.
         */
        public AccountRefreshResult(StatusCode statusCode, @Nullable AccountData accountData) {
            this.statusCode = statusCode;
            this.accountData = accountData;
        }

        public StatusCode getStatusCode() {
            return statusCode;
        }

        /** Null unless the status is OK (a platform type for Kotlin, which checks the status first). */
        public AccountData getAccountData() {
            return accountData;
        }

        @Override
        public String toString() {
            // Includes the account data's own toString, or "null" when there is none.
            return "AccountRefreshResult(statusCode=" + statusCode + ", accountData=" + accountData + ")";
        }
    }

    /** The result of a profile selection: its status and, on success, the selected profile. */
    final class SelectProfileResult {
        /**
         * As with the other results, the status is required and the profile is null whenever the
         * selection produced none.
         */
        private final Status status;
        @Nullable
        private final UserProfile profile;

        public SelectProfileResult(Status status, @Nullable UserProfile profile) {
            this.status = status;
            this.profile = profile;
        }

        public Status getStatus() {
            return status;
        }

        @Nullable
        public UserProfile getProfile() {
            return profile;
        }

        @Override
        public String toString() {
            return "SelectProfileResult(status=" + status + ", profile=" + profile + ")";
        }
    }
}
