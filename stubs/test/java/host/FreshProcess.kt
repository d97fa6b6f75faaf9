package host

import android.content.Context
import com.netflix.games.social.SocialUtil
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformInitializer
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * What a new process of the game starts without, for tests that start the SDK more than once in
 * one JVM: the provider's platform, the process-wide app context (which keeps the application
 * of the test that made it), the social config SocialUtil keeps once read and the sign-up flow state
 * the SDK UI last saw (an object).
 */
object FreshProcess {
    /**
     * A new process starts with every static field empty; here only these five are cleared, and
     * every other static keeps what earlier starts in this JVM left.
     */
    @JvmStatic
    fun reset() {
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, null)
        GameAppContext::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SocialUtil::class.java.getDeclaredField("socialConfig").apply { isAccessible = true }.set(null, null)
        SdkLastSignupFlowState::class.java.getDeclaredField("lastSignupFlowState").apply { isAccessible = true }.set(null, null)
        SdkLastSignupFlowState::class.java.getDeclaredField("signupStarted").apply { isAccessible = true }.set(null, false)
    }

    /** A new process start: androidx.startup's initializer makes the SDK's platform anew. */
    @JvmStatic
    fun start(app: Context): NetflixPlatform {
        reset()
        return NetflixPlatformInitializer().create(app)
    }
}
