/*
 * Wraps the Activity an SDK Compose screen runs in and passes it down the composition.
 * ProvideActivityHost publishes the host through LocalActivityHost and, inside that, a
 * ComposeEnvironment created from the host's activity, so the content can read both.
 */
package com.netflix.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.environment.ComposeEnvironment
import com.netflix.environment.ProvideComposeEnvironment

/** The activity a Compose screen of the SDK is shown in, with what its content needs from it (images). */
class ActivityHost private constructor(val activity: Activity) {
    companion object {
        /**
         * The only way to build a host, since the constructor is private; create and from return
         * the same as of, a new host on each call.
         */
        fun of(activity: Activity): ActivityHost = ActivityHost(activity)

        // The names the social screens create their host by.
        fun create(activity: Activity): ActivityHost = of(activity)

        fun from(activity: Activity): ActivityHost = of(activity)
    }
}

/**
 * Null outside ProvideActivityHost; as a static local, providing a different host recomposes the
 * whole provided content, not only the composables that read it.
 */
val LocalActivityHost = staticCompositionLocalOf<ActivityHost?> { null }

/** Makes [host] and its compose environment (the image loader) available to [content]. */
@Composable
fun ProvideActivityHost(host: ActivityHost, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalActivityHost provides host) {
        ProvideComposeEnvironment(ComposeEnvironment.create(host.activity), content)
    }
}
