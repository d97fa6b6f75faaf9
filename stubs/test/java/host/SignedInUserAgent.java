// Stands in for the SDK's user agent (service/user/UserAgentImpl, whose part is not built yet): an
// agent of the platform, started after the network agent, whose player is signed in with an active
// profile. Its GraphQL client is the network agent's, as every agent's is; the members the services
// under test do not call answer null/false.
package host;

import com.netflix.games.NetflixResult;
import com.netflix.games.cl.DefaultClLogger;
import com.netflix.games.player.access.PlayerAccessResult;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.BaseAgent;
import com.netflix.mediaclient.service.user.GuestAccountData;
import com.netflix.mediaclient.service.user.LoginParams;
import com.netflix.mediaclient.service.user.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserStatusListener;
import com.netflix.mediaclient.service.user.UserType;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

public final class SignedInUserAgent extends BaseAgent implements UserAgent {
    private final String profileGuid;
    private final List<UserStatusListener> listeners = new CopyOnWriteArrayList<>();

    private final UserProfile profile;

    public SignedInUserAgent(PlatformClientContext context, String profileGuid) {
        this(context, profileGuid, null);
    }

    /** Signed in with [profile] as the current profile. */
    public SignedInUserAgent(PlatformClientContext context, String profileGuid, UserProfile profile) {
        super(context, Collections.singletonList("NetworkAgent"), new DefaultClLogger(), Dispatchers.getDefault());
        this.profileGuid = profileGuid;
        this.profile = profile;
    }

    @Override public String getAgentName() { return "UserAgent"; }
    @Override protected void doInit() { initCompleted(CommonStatus.OK); }

    @Override public String getCurrentProfileGuid() { return profileGuid; }
    @Override public String getCurrentPlayerId() { return profileGuid; }
    /**
     * These answers are fixed: the player always counts as signed in, activated and ready,
     * whatever calls come in, so listeners added below are kept but never told of a change.
     */
    @Override public boolean isUserLoggedIn() { return true; }
    @Override public boolean isCurrentProfileActivated() { return true; }
    @Override public boolean isProfileReadyToUse() { return true; }
    @Override public void addListener(UserStatusListener listener) { listeners.add(listener); }
    @Override public void removeListener(UserStatusListener listener) { listeners.remove(listener); }
    @Override public UserState getUserState() { return UserState.SignedIn; }

    @Override public UserType getUserType() { return null; }
    @Override public UserProfile getCurrentProfile() { return profile; }
    @Override public UserProfile[] getAllProfiles() { return new UserProfile[0]; }
    @Override public boolean isNonMember() { return false; }
    @Override public String getAccountGuid() { return null; }
    @Override public void storeGuestAuthCode(String guestAuthCode) { }
    @Override public GuestAccountData getGuestAccountData() { return null; }
    @Override public String getCurrentAppLanguage() { return null; }
    @Override public void onGamerAccessTokenRenewed(String gamerAccessToken) { }
    @Override public boolean oneTimeDeleteUserData() { return false; }
    @Override public void requestMslLogout() { }
    @Override public void setPreferredLanguage(String language) { }
    @Override public boolean shouldShowProfileGateOrMenu() { return false; }
    @Override public Object acknowledgeModerationWarningForCurrentProfile(String warningId) { return null; }
    @Override public MSLUserCredentialRegistry getMSLUserCredentialRegistry() { return null; }
    @Override public MSLUserCredentialRegistry getMSLUserCredentialRegistry(String profileId) { return null; }

    /**
     * These bodies are empty, so the callbacks passed in are never invoked and a caller that waits
     * for one gets no answer.
     */
    @Override public void getNgpLoginConfiguration(NgpLoginConfigCallback callback) { }
    @Override public void getNgpRegistrationConfiguration(NgpRegistrationConfigCallback callback) { }
    @Override public void getNgpAccountUpgradeConfiguration(NgpAccountUpgradeConfigCallback callback) { }
    @Override public void signupAccountConfirm(String flowId, NGPSignupAccountConfirmInputFields fields, NgpSignupStepCallback callback) { }
    @Override public void signupCreateGuestAccount(NgpSignupStepCallback callback) { }
    @Override public void signupGuest2RegisteredGuest(String flowId, NGPSignupRegistrationInputFields fields, NgpSignupStepCallback callback) { }
    @Override public void signupNavigateBack(String flowId, String mode, NgpSignupStepCallback callback) { }
    @Override public void signupRegisteredGuest2Member(NgpSignupStepCallback callback) { }
    @Override public void signupRegistrationSubmit(String flowId, NGPSignupRegistrationInputFields fields, NgpSignupStepCallback callback) { }
    @Override public void signupReturningAccountContinue(String flowId, NgpSignupStepCallback callback) { }
    /**
     * Each of these suspend bridges returns at once instead of returning COROUTINE_SUSPENDED, so
     * the caller takes null (or false) as the result and the continuation c is never resumed.
     */
    @Override public Object refreshProfiles(boolean rethrow, Continuation<? super AccountRefreshResult> c) { return null; }
    @Override public Object loginUser(LoginParams loginParams, Continuation<? super LoginResult> c) { return null; }
    @Override public Object startSsoFlow(Continuation<? super PlayerAccessResult> c) { return null; }

    @Override public Object logoutUser(Continuation<? super Status> c) { return null; }
    @Override public Object performSharedLogoutCheck(String accountGuid, Continuation<? super Boolean> c) { return false; }
    @Override public Object requestNgpAccessLogout(LogoutReason reason, Continuation<? super Status> c) { return null; }
    @Override public Object requestSharedLogout(Continuation<? super Status> c) { return null; }
    @Override public Object selectProfile(String guid, String location, Continuation<? super SelectProfileResult> c) { return null; }
    @Override public Object claimGuestAccount(String address, boolean optIn, Continuation<? super NetflixResult<String>> c) { return null; }
    @Override public Object setHandle(String handle, Continuation<? super com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest.Result> c) { return null; }
}
