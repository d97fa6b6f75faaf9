package host

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric set-up for the tests (not part of the program), named in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin: before each test,
 * runs the work Compose's main-thread dispatcher still holds from the test before.
 *
 * The dispatcher ([AndroidUiDispatcher.Main]) lives as long as the JVM. It queues its work and
 * posts one message to the main looper to run it, and posts no other while that one is pending.
 * Robolectric empties the main looper after each test, so a test that ends before that message ran
 * (a state written just before its end, e.g. by a click) leaves the dispatcher waiting for a message
 * that is gone. Among the queued work is Compose's global snapshot manager, which then never applies
 * a change again: every later Compose test that changes state never gets idle.
 */
class ComposeMainDispatcherAtTestStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val pending = synchronized(field("lock").get(dispatcher)!!) {
            field("scheduledTrampolineDispatch").getBoolean(dispatcher)
        }
        // What the lost message would have done: run the queued work (and what it queues).
        if (pending) (field("dispatchCallback").get(dispatcher) as Runnable).run()
        // Likewise a frame it asked for (e.g. for a spinning indicator) that never came: while it
        // stays asked for, no later composition gets a frame. The waiting frame work belongs to
        // the test before, so it is dropped.
        synchronized(field("lock").get(dispatcher)!!) {
            if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
                field("scheduledFrameDispatch").setBoolean(dispatcher, false)
                (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            }
        }
    }

    private fun field(name: String) =
        AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
