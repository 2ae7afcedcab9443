/*
 * Wraps the charger protection screen in a full-size Material Surface painted with the theme
 * background. It builds a new ChargerProtectionContent for the activity on each composition and
 * calls it.
 */
package fmp.xpap.fipnede.ui.protection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ChargerProtectionSurface(
    private val activity: ChargerProtectionActivity,
) {

    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            ChargerProtectionContent(activity)()
        }
    }
}
