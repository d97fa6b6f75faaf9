// Stand-in for the obfuscated name under which the social player sections reach Compose UI's
// stringResource (androidx.compose.ui.res).
package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun textResource(id: Int): String = stringResource(id)
