// The person at the device on the SDK's screens (host only): finds what shows in the windows of
// the process, View controls by id and Compose controls by their text, and uses them.
@file:JvmName("PlayerScreens")

package host

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The first shown view of [type] with [id] in any window, or null. */
fun <T : View> shown(type: Class<T>, id: Int): T? {
    val windows = WindowManagerGlobal.getInstance()
    for (name in windows.viewRootNames) find(windows.getRootView(name), type, id)?.let { return it }
    return null
}

private fun <T : View> find(view: View, type: Class<T>, id: Int): T? {
    if (type.isInstance(view) && view.id == id && view.isShown) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, id)?.let { return it }
    return null
}

/** Taps the Compose control that shows [text], in any window; false when none shows. */
fun tap(text: String): Boolean {
    val windows = WindowManagerGlobal.getInstance()
    for (name in windows.viewRootNames) {
        val root = composeRoot(windows.getRootView(name)) ?: continue
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        } ?: continue
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }
    return false
}

private fun composeRoot(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
    return null
}
