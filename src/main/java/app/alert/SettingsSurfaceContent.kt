/*
 * Wraps the settings grid in a full-size Surface painted with the theme's background color; a new
 * SettingsGridContent is built on every recomposition.
 */
package app.alert

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SettingsSurfaceContent(
    private val fragment: FindSettingsFragment,
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            SettingsGridContent(fragment)()
        }
    }
}
