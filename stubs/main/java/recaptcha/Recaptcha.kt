// Stands in for Google Play services' reCAPTCHA client (decompiled under the names
// recaptcha.RecaptchaProvider / RecaptchaSession / RecaptchaActionSpec / RecaptchaResult), an
// anti-abuse sign-in service that is not served here: only the members the SDK calls, and every
// request fails as on a device without the service, so no token is ever issued.
package recaptcha

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** A started reCAPTCHA session for one site key. */
class RecaptchaSession

/** The action a token is asked for, e.g. "login". */
class RecaptchaActionSpec(val action: String)

/** A token answer. */
class RecaptchaResult(private val token: String) {
    fun getToken(): String = token
}

class RecaptchaClient internal constructor() {
    fun init(siteKey: String): Task<RecaptchaSession> = Tasks.forException(unavailable())

    fun execute(session: RecaptchaSession, action: RecaptchaActionSpec): Task<RecaptchaResult> =
        Tasks.forException(unavailable())

    fun close(session: RecaptchaSession): Task<Boolean> = Tasks.forResult(true)

    private fun unavailable() = IllegalStateException("reCAPTCHA service is not available")
}

object RecaptchaProvider {
    @JvmStatic
    fun getClient(activity: Activity): RecaptchaClient = RecaptchaClient()
}
